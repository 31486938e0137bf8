package com.telvalor.dto;

import y8.b_2;

public class Purchasable {
    @b_2("p")
    public String productId;

    @b_2("o")
    public String offerTag;
    @b_2("b")
    public String basePlanTag;
    @b_2("f")
    public boolean freeTrial;
}
