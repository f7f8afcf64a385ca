/*
 * Exposes ProfileFragment's shop list under a second name; the field holds the same list object
 * that ProfileFragment.shopList refers to when this class is initialized.
 */
package app.ui;

import com.app.bmddigital.Dto.Response.getprofiledetres_dto;

import java.util.List;

/**
 * The user's shops for the shop form: the same list ProfileFragment fills from the profile
 * response.
 */
public class ShopDataHolder {
    public static final List<getprofiledetres_dto.Shop> shopList = ProfileFragment.shopList;
}
