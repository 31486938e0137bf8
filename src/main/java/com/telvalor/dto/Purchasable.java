/*
 * Describes a purchasable product; Gson maps the short JSON keys "p", "o", "b" and "f" onto these
 * fields.
 */
package com.telvalor.dto;

import com.google.gson.annotations.SerializedName;

public class Purchasable {
    @SerializedName("p")
    public String productId;

    @SerializedName("o")
    public String offerTag;
    @SerializedName("b")
    public String basePlanTag;
    @SerializedName("f")
    public boolean freeTrial;
}
