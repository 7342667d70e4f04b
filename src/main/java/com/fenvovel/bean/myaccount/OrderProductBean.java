/*
 * Holds one order line item, filled from a server JSON object by parseOrderObject and passed
 * between Android components as a Parcelable. parseOrderObject reads the flat fields, normalises
 * the discount, works out the quantity left after earlier returns and collects the chosen variants
 * into options. It then calls parseAvailableOptions to build the list of selectable options and
 * their variants. Only the String fields and returnedQuantity go through the parcel, so a rebuilt
 * copy has itemPrice, hasVariant and the option structures at their defaults.
 */
package com.fenvovel.bean.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderProductBean implements Parcelable {
    public String productId;
    public String itemId;
    public String productName;
    public String productImage;
    public String price;
    public String amount;
    public String companyId;
    public String basePrice;
    public String listPrice;
    public String sellingPrice;
    /**
     * Starts as an empty string and is set only by parseOrderObject from the "price" key, while
     * price itself holds "display_subtotal".
     */
    public String itemPrice ="";
    public String expectedDelivery;
    public String cartId;
    public String discount;
    public String subtotal;
    public String companyName;
    /**
     * parseOrderObject sets this to amount minus the amounts listed under extra.returns; for
     * example, amount "5" with returns of 2 and 1 gives 2.
     */
    public int returnedQuantity =0;
    public String variantTxt;
    /**
     * Chosen variant per option, keyed by option_id. The map is created once with the bean, so a
     * second parseOrderObject call adds to it, and a repeated option_id replaces the earlier
     * entry.
     */
    public Map<String, ProductVariant> options = new HashMap<>();
    public HashMap<String, ProductVariant> selectedVariants;
    public boolean hasVariant =false;
    public List<ProductOption> availableProductOptions;

    public OrderProductBean() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two methods shifts every later value.
     */
    protected OrderProductBean(Parcel in) {
        productId = in.readString();
        itemId = in.readString();
        productName = in.readString();
        productImage = in.readString();
        price = in.readString();
        amount = in.readString();
        companyId = in.readString();
        basePrice = in.readString();
        listPrice = in.readString();
        sellingPrice = in.readString();
        expectedDelivery = in.readString();
        cartId = in.readString();
        discount = in.readString();
        subtotal = in.readString();
        companyName = in.readString();
        returnedQuantity = in.readInt();
        variantTxt = in.readString();
    }

    public static final Creator<OrderProductBean> CREATOR = new Creator<OrderProductBean>() {
        @Override
        public OrderProductBean createFromParcel(Parcel in) {
            return new OrderProductBean(in);
        }

        @Override
        public OrderProductBean[] newArray(int size) {
            return new OrderProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the list built by parseAvailableOptions with the given list reference.
     */
    public void setProductOptions(List<ProductOption> productVariants) {
        availableProductOptions = productVariants;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productId);
        parcel.writeString(itemId);
        parcel.writeString(productName);
        parcel.writeString(productImage);
        parcel.writeString(price);
        parcel.writeString(amount);
        parcel.writeString(companyId);
        parcel.writeString(basePrice);
        parcel.writeString(listPrice);
        parcel.writeString(sellingPrice);
        parcel.writeString(expectedDelivery);
        parcel.writeString(cartId);
        parcel.writeString(discount);
        parcel.writeString(subtotal);
        parcel.writeString(companyName);
        parcel.writeInt(returnedQuantity);
        parcel.writeString(variantTxt);
    }

    /**
     * Keys that are missing fall back to the empty-string defaults passed to JsonUtils. companyId
     * and basePrice stay unset when there is no "extra" object.
     */
    public void parseOrderObject(JSONObject jsonObject) {
        productId = JsonUtils.getString("product_id", jsonObject, "");
        itemId = JsonUtils.getString("item_id", jsonObject, "");
        productName = JsonUtils.getString("product_name", jsonObject, "");
        productImage = JsonUtils.getString("image_path", jsonObject, "");
        // Uses "product_image_path" only when "image_path" is empty or blank.
        if ("".equalsIgnoreCase(productImage.trim())) {
            productImage = JsonUtils.getString("product_image_path", jsonObject, "");
        }
        price = JsonUtils.getString("display_subtotal", jsonObject, "");
        amount = JsonUtils.getString("amount", jsonObject, "");
        JSONObject extraObject = JsonUtils.getJsonObject("extra", jsonObject);
        if (extraObject != null) {
            companyId = JsonUtils.getString("company_id", extraObject, "");
            basePrice = JsonUtils.getString("base_price", extraObject, "");
        }
        listPrice = JsonUtils.getString("list_price", jsonObject, "");
        sellingPrice = JsonUtils.getString("selling_price", jsonObject, "");
        itemPrice = JsonUtils.getString("price", jsonObject, "");
        expectedDelivery = JsonUtils.getString("ship_time", jsonObject, "");
        cartId = JsonUtils.getString("cart_id", jsonObject, "");
        discount = JsonUtils.getString("sc_discount", jsonObject, "");
        // An empty or literal "null" discount becomes "0".
        if ("".equalsIgnoreCase(discount) || "null".equalsIgnoreCase(discount)) {
            discount = "0";
        }
        subtotal = JsonUtils.getString("subtotal", jsonObject, "");


        try {
            if (extraObject != null) {

                JSONObject existingOrder = JsonUtils.getJsonObject("returns", extraObject);
                int existingReturnQuantity = 0;
                // Each key of the returns object names one earlier return, and that return's
                // "amount" is added to the total. Any exception thrown while summing is caught
                // below and leaves returnedQuantity as the full amount.
                Iterator<String> returnKey = existingOrder.keys();
                if (returnKey != null) {
                    while (returnKey.hasNext()) {
                        existingReturnQuantity += JsonUtils.getInt("amount", JsonUtils.getJsonObject(returnKey.next(), existingOrder));
                    }
                }
                returnedQuantity = Utils.parseInt(amount) - existingReturnQuantity;
            } else {
                returnedQuantity = Utils.parseInt(amount);
            }
        } catch (Exception ex) {
            returnedQuantity = Utils.parseInt(amount);
        }

        JSONArray productOptions = JsonUtils.getJsonArray("product_options", jsonObject, new JSONArray());
        // Becomes true when at least one chosen option is present; an empty array leaves the
        // current value unchanged.
        if (productOptions.length() > 0) {
            hasVariant = true;
        }
        for (int i = 0; i < productOptions.length(); i++) {
            JSONObject jsonObject1 = JsonUtils.getJsonObject(i, productOptions);
            ProductVariant variant = new ProductVariant();
            variant.optionId = JsonUtils.getString("option_id", jsonObject1, "");
            variant.variantId = JsonUtils.getString("variant_id", jsonObject1, "");
            variant.variantName = JsonUtils.getString("variant_name", jsonObject1, "");
            variant.optionName = JsonUtils.getString("option_name", jsonObject1, "");
            options.put(JsonUtils.getString("option_id", jsonObject1, ""), variant);
        }
        // Runs after the chosen options are read. An absent array gives an empty
        // availableProductOptions list.
        parseAvailableOptions(JsonUtils.getJsonArray("variants_data", jsonObject, new JSONArray()));
    }

    private void parseAvailableOptions(JSONArray optionsArray) {
        // Each call starts a fresh list, replacing anything set earlier through setProductOptions.
        availableProductOptions = new ArrayList<>();
        for (int p = 0; p < optionsArray.length(); p++) {
            JSONObject optionObject = JsonUtils.getJsonObject(p, optionsArray);
            ProductOption po = new ProductOption();
            po.name = JsonUtils.getString("option_name", optionObject);
            po.type = JsonUtils.getString("option_type", optionObject);
            po.optionId = JsonUtils.getString("option_id", optionObject);
            // The "variants" value is an object, so JsonUtils converts it to an array before the
            // loop. Variants built here have no optionName.
            JSONArray variantsArray = JsonUtils.convertIntoJsonArray(JsonUtils.getJsonObject("variants", optionObject));
            po.productVariants = new ArrayList<>();
            for (int v = 0; v < variantsArray.length(); v++) {
                ProductVariant variant = new ProductVariant();
                JSONObject variantObject = JsonUtils.getJsonObject(v, variantsArray);
                variant.optionId = JsonUtils.getString("option_id", variantObject);
                variant.variantId = JsonUtils.getString("variant_id", variantObject);
                variant.variantName = JsonUtils.getString("variant_name", variantObject);
                po.productVariants.add(variant);
            }
            availableProductOptions.add(po);
        }
    }

    /**
     * One selectable option together with every variant offered for it, as built by
     * parseAvailableOptions.
     */
    public static class ProductOption {
        public String optionId;
        public String name;
        public String type;
        public List<ProductVariant> productVariants;
    }

    public static class ProductVariant {
        public String optionId;
        public String variantId;
        public String variantName;
        public String optionName;

        @Override
        public String toString() {
            return variantName;
        }
    }
}
