package com.zentavan.odiadictionary.model;

/**
 * One row of the Dictionary table: the English word, its meaning (column Hindi), its Id and its
 * favourite mark (Fav).
 */
public class ListItem {
    public String EnglishWord;
    public String HindiWord;
    public String WordId;
    public String Fav;

    public ListItem(String EnglishWord, String HindiWord, String WordId) {
        this.EnglishWord = EnglishWord;
        this.HindiWord = HindiWord;
        this.WordId = WordId;
    }

    public ListItem(String EnglishWord, String HindiWord, String WordId, String Fav) {
        this(EnglishWord, HindiWord, WordId);
        this.Fav = Fav;
    }
}
