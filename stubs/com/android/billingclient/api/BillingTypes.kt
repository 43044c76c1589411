/*
 * Stand-in for Google Play Billing's parameter and result types (com.android.billingclient:billing):
 * plain holders with the builders and fields the app uses.
 */
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)

class ProductDetails(val productId: String)

class QueryProductDetailsResult(val productDetailsList: List<ProductDetails>)

class Purchase(val products: List<String>, val purchaseState: Int, val purchaseToken: String) {
    /**
     * Settable here, whereas in the library isAcknowledged is read-only and taken from the
     * purchase's data.
     */
    var isAcknowledged = false
    /**
     * Unlike the library, this defines no UNSPECIFIED_STATE (0).
     */
    object PurchaseState { const val PURCHASED = 1; const val PENDING = 2 }
}

class PendingPurchasesParams {
    class Builder { fun enableOneTimeProducts() = this; fun build() = PendingPurchasesParams() }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            /**
             * Builds even when no id or type was set, whereas the library's builder throws.
             */
            fun build() = Product(id, type)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var list = listOf<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails) {
        class Builder {
            private var details: ProductDetails? = null
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun build() = ProductDetailsParams(details!!)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var list = listOf<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}
