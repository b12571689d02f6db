/*
 * A mutable holder filled field by field through setters; every field starts null. Because price
 * and totalCount are Strings, formatting or summing them needs a parse, which throws on anything
 * that is not a number.
 */
package kr.co.solrolor.partner.model;

/**
 * One consumable item for sale. price and totalCount are numbers kept as Strings.
 */
public class ConsumItemListInfo {
    private String itemId;
    private String content;
    private String name;
    private String price;
    /**
     * totalCount can be set but has no getter here.
     */
    private String totalCount;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
