package com.quadatia.naamkaran.network;

/**
 * A saved favourite, one row of the contacts table; nameId is the name's remote id.
 */
public class Contacts {
    private int id;
    private String name;
    private String meaning;
    private String nameId;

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

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }
}
