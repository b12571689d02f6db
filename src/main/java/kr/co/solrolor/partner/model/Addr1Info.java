/*
 * Mutable bean carrying one address string through a getter/setter pair.
 */
package kr.co.solrolor.partner.model;

public class Addr1Info {

    private String addr1;

    public String getAddr1() {
        return addr1;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }
}
