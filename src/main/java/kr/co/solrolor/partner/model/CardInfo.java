/*
 * Mutable bean holding five strings, card_type, card_fav, card_number, card_name and card_date,
 * each stored and returned exactly as set with no masking, trimming or format checks.
 */
package kr.co.solrolor.partner.model;

public class CardInfo {
    private String card_type;
    private String card_fav;
    private String card_number;
    private String card_name;
    private String card_date;

    /**
     * Each field's setter comes before its getter; the snake-case names carry through to bean
     * property names such as card_type.
     */
    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }
    public String getCard_type() {
        return card_type;
    }

    public void setCard_fav(String card_fav) {
        this.card_fav = card_fav;
    }
    public String getCard_fav() {
        return card_fav;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
    public String getCard_number() {
        return card_number;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }
    public String getCard_name() {
        return card_name;
    }

    public void setCard_date(String card_date) {
        this.card_date = card_date;
    }
    public String getCard_date() {
        return card_date;
    }
}
