package models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One result of an e-way bill autocomplete (a contact or a transaction): its id and shown name. */
public class AutoCompleteItem implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName(value = "name", alternate = {"text"})
    private String name;

    public AutoCompleteItem() {
    }

    public AutoCompleteItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
