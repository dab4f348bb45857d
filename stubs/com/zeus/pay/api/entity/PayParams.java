/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.pay.api.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayParams {
    public enum UNIT { RMB_FEN }

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setPrice(int price) { fields.put("price", price); }

    public void setUnit(UNIT unit) { fields.put("unit", unit); }

    public void setProductId(String productId) { fields.put("productId", productId); }

    public void setProductName(String productName) { fields.put("productName", productName); }

    public void setProductDesc(String productDesc) { fields.put("productDesc", productDesc); }

    public void setProductCategory(String productCategory) { fields.put("productCategory", productCategory); }

    public void setDeveloperPayload(String developerPayload) { fields.put("developerPayload", developerPayload); }

    public void setOrderId(String orderId) { fields.put("orderId", orderId); }

    @Override
    public String toString() { return fields.toString(); }
}
