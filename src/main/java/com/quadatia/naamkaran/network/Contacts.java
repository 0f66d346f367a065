package com.quadatia.naamkaran.network;

/**
 * A saved favourite, one row of the contacts table; id2 is the name's remote id.
 */
public class Contacts {
    private int id;
    private String name;
    private String meaning;
    private String id2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }
}
