/*
 * Holds one notice's subject, registration date, board id, body and image URL. Each setter stores
 * its argument and returns the stored value, so a call can double as an expression, and nothing is
 * validated.
 */
package kr.co.solrolor.partner.model;

public class NoticeInfo {
    private String subject;
    private String regDate;
    private String content;
    /**
     * This is an int, so an unset board id reads as 0, while the String fields read as null.
     */
    private int boardId;
    private String image_url;


    public String getSubject(){
        return subject;
    }
    public String setSubject(String subject) {
        this.subject = subject;
        return subject;
    }
    public String getRegDate(){
        return regDate;
    }
    public String setRegDate(String regdate) {
        this.regDate = regdate;
        return regDate;
    }

    public int getBoardId(){
        return boardId;
    }
    public int setBoardId(int boardid) {
        this.boardId = boardid;
        return boardId;
    }
    public String getCont(){
        return content;
    }
    public String setCont(String con) {
        this.content = con;
        return content;
    }

    public String getImageur(){
        return image_url;
    }
    public String setImageur(String imgu) {
        this.image_url = imgu;
        return image_url;
    }


}
