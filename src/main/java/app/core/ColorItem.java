/*
 * Holds one color's hex string, label text and optional number; the two-argument constructor
 * leaves number null.
 */
package app.core;

public class ColorItem {
    public String hex;
    public String text;
    public String number;
    public ColorItem(String hex,String text){
        this.hex=hex;
        this.text=text;
    }
    public ColorItem(String hex,String number,String text){
        this.hex=hex;
        this.number=number;
        this.text=text;
    }
}
