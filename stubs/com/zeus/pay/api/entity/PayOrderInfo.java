/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.pay.api.entity;

public class PayOrderInfo {
    private final String orderId;
    private final String productId;
    private final String zeusOrderId;

    public PayOrderInfo(String orderId, String productId, String zeusOrderId) {
        this.orderId = orderId;
        this.productId = productId;
        this.zeusOrderId = zeusOrderId;
    }

    public String getOrderId() { return orderId; }

    public String getProductId() { return productId; }

    public String getZeusOrderId() { return zeusOrderId; }
}
