/*
 * Sells one in-app product, PRODUCT_ID, through the billing library and hides ads once it is
 * owned. onCreate sets up the window and calls contentViews. contentViews registers the back
 * handler, reads the saved purchase flag to either hide the banner or load ads, wires the buttons,
 * then builds and connects billingClient. A successful connection queries product details, which
 * fill the price text and let the buy button start a purchase. purchasesUpdatedListener hands each
 * reported purchase to handlePurchase, which acknowledges it, saves the flag and hides the banner;
 * the companion flag also steers the back handler.
 */
package com.brameno.tiktokvideodownloaderapp.activities

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityPremiumBinding
import com.brameno.tiktokvideodownloaderapp.helper.AdController

class PremiumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPremiumBinding
    private lateinit var activity: Activity
    private lateinit var billingClient: BillingClient
    private var productDetails: ProductDetails? = null

    companion object {
        const val PRODUCT_ID = "premium"
        // Shared premium flag, read from "purchase" in "MyPref" by every screen.
        var purchaseValueFromPref: Boolean? = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        activity = this

        contentViews()
    }

    private fun contentViews() {
        onBackPressedHandle()

        // Refreshed from MyPref each time this screen is created, so a purchase saved earlier
        // hides the banner on the next visit.
        purchaseValueFromPref = preferenceObject.getBoolean("purchase", false)
        if (purchaseValueFromPref == true) {
            binding.container.bannerContainer.visibility = View.GONE
        } else {
            AdController.loadBannerAd(activity, binding.container.bannerContainer)
            AdController.loadInterAd(activity)
            binding.container.bannerContainer.visibility = View.VISIBLE
        }

        // Routes the back button through the dispatcher so it takes the same ad-counting path as
        // system back.
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.oneTimePurchase.setOnClickListener {
            val details = productDetails
            // Buying needs both loaded product details and a ready client; before the query
            // answers, after a failed setup, or with no product found, the tap only shows a toast.
            if (details != null && billingClient.isReady) {
                val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                ).build()
                billingClient.launchBillingFlow(activity, params)
            } else {
                Toast.makeText(activity, "Billing is unavailable", Toast.LENGTH_SHORT).show()
            }
        }

        // The click listener above reads billingClient, but no tap can run until onCreate has
        // returned, by which time it is assigned.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProduct()
                } else {
                    // A failed setup never queries, so the price shows Unavailable.
                    showPrice(null)
                }
            }

            override fun onBillingServiceDisconnected() {
                showPrice(null)
            }
        })
    }

    private fun queryProduct() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // An empty result list leaves productDetails null, so the price reads Unavailable and the
        // buy button keeps toasting.
        billingClient.queryProductDetailsAsync(params) { _, detailsList ->
            productDetails = detailsList.firstOrNull()
            showPrice(productDetails?.oneTimePurchaseOfferDetails?.formattedPrice)
        }
    }

    private fun showPrice(price: String?) {
        // runOnUiThread runs at once on the main thread and otherwise posts, so billing callbacks
        // may call this from any thread.
        runOnUiThread { binding.adPrice.text = price ?: "Unavailable" }
    }

    // Billing reports the user's purchases here.
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) handlePurchase(purchase)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and purchases that do not contain PRODUCT_ID change nothing.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || PRODUCT_ID !in purchase.products) return
        // Only unacknowledged purchases are acknowledged, so a purchase reported again is not
        // acknowledged twice.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) {}
        }
        // This saved flag is what contentViews reads on the next visit; it is written without
        // waiting for the acknowledgement callback.
        preferenceObject.edit().putBoolean("purchase", true).apply()
        purchaseValueFromPref = true
        runOnUiThread { binding.container.bannerContainer.visibility = View.GONE }
    }

    override fun onDestroy() {
        // The check keeps onDestroy from throwing if billingClient was never assigned.
        if (::billingClient.isInitialized) billingClient.endConnection()
        super.onDestroy()
    }

    private val preferenceObject: SharedPreferences
        /**
         * Computed on every access rather than stored, always from the application context.
         */
        private get() {
            val context: Context = applicationContext
            return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        }

    private fun onBackPressedHandle() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (purchaseValueFromPref == true) {
                    finish()
                } else {
                    // Example: if adCounter is 2 and adDisplayCounter is 3, this press makes it 3
                    // and shows the interstitial without calling finish here; at any other value
                    // the screen simply finishes.
                    AdController.adCounter += 1
                    if (AdController.adCounter == AdController.adDisplayCounter) {
                        AdController.showInterAd(activity, null, 0)
                    } else {
                        finish()
                    }
                }
            }
        })
    }
}
