/*
 * A plain holder filled one field at a time through setters, with no constructor logic and no
 * checks. regDate is a primitive long, so it reads 0 until set, while the String fields read null.
 */
package kr.co.solrolor.partner.model;

/**
 * One registered payment card. favUserCard is "y" for the favourite card and "n" otherwise.
 */
public class Card {
    private String userCardId;
    private String name;
    private long regDate;
    private String favUserCard;

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRegDate(long regDate) {
        this.regDate = regDate;
    }

    public void setFavUserCard(String favUserCard) {
        this.favUserCard = favUserCard;
    }

    public String getFavUserCard() {
        return favUserCard;
    }
}
