/*
 * Hosts the app's three bottom-navigation sections and sets up location-based push topics. On
 * creation it may prompt for coarse location, adds the three fragments with two of them hidden,
 * starts a PurchaseManager connection, builds an API client from LocationServices.API, and stores
 * a random ID in preferences. That client is connected in onStart and disconnected in onStop. Once
 * it connects, onConnected reads the last location on a worker thread and subscribes Firebase
 * Messaging to a topic named after the resulting country code. selectFragment switches sections by
 * hiding the shown fragment and showing the chosen one.
 */
package com.pelnerel.trending

import billing.PurchaseManager
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelnerel.trending.databinding.ActivityLandingBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import app.trending.handlers.BillingListener
import app.trending.handlers.DialogClickListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationClient
import com.google.android.gms.location.LastLocationCallback
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationServices
import j7.y0_2
import j7.y_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * Implements both GoogleApiClient callback interfaces so the client built in onCreate can report
 * its connection results to this activity.
 */
class LandingActivity : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private lateinit var binding: ActivityLandingBinding
    private val trendingFragment = TrendingFragment()
    private val trendingMediaFragment = TrendingMediaFragment()
    private val trendingSettingsFragment = TrendingSettingsFragment()

    private val fragmentManager = supportFragmentManager
    /**
     * Starts as trendingFragment because that is the only fragment left visible by the add
     * transaction in onCreate; selectFragment must keep it in step with what is shown.
     */
    private var currentFragment: Fragment = trendingFragment
    var billingClient: PurchaseManager? = null
    /**
     * Stays null until onCreate builds it; onStart and onStop skip connect and disconnect while it
     * is null.
     */
    private var apiClient: y_2? = null

    /**
     * Three separate BillingListener instances each wrap this activity: one handles navigation
     * item clicks, one goes to PurchaseManager and one to its connection start.
     */
    private val navListener = BillingListener(this)
    private val purchaseListener = BillingListener(this)
    private val connectionListener = BillingListener(this)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty()) {
                    val readable = grantResults[0]

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE)

        binding = ActivityLandingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val trendingApplication = application as ApplicationInfo

        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user asked not to be asked again, so the dialog shows in those cases while
        // permission is missing, but not after a plain earlier denial.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Access location")
            builder.setMessage("To get location based trending news notifications,\nPlease allow Trending to access your location")
            builder.setPositiveButton("OK", DialogClickListener(this, 0))
            builder.show()
        }

        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setSupportActionBar(binding.toolbar)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        navView.setOnNavigationItemSelectedListener(navListener)
        // Fragments are added only on first creation, because after recreation the fragment
        // manager restores its own. Media and settings start hidden so that trending is the
        // visible one, matching currentFragment.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, trendingFragment, "1")
                    .add(R.id.fragment_container, trendingMediaFragment, "2").hide(trendingMediaFragment)
                    .add(R.id.fragment_container, trendingSettingsFragment, "3").hide(trendingSettingsFragment).commit()
        }

        // Purchase events and connection start get different BillingListener objects, although
        // both wrap this activity.
        billingClient = PurchaseManager(true, this, purchaseListener)
        billingClient?.startConnection(connectionListener)
        currentFragment = trendingFragment

        // Built only while apiClient is null, which is the case for each new activity instance.
        if (apiClient == null) {
            // Assembles the location services client with this activity as connection and failure callback
            val scopes = HashSet<Any?>()
            val requiredScopes = HashSet<Any?>()
            val optionalApiSettings = p.b_2()
            val apis = p.b_2()
            val availability = h7.e_2.d
            val signInClientBuilder = e8.b_2.a
            val connectionCallbacks = ArrayList<Any?>()
            val failedListeners = ArrayList<Any?>()
            val looper = mainLooper
            val appPackageName = packageName
            val className = LandingActivity::class.java.name
            // Registering this activity here routes connection results to onConnected, onConnectionSuspended and onConnectionFailed.
            connectionCallbacks.add(this)
            failedListeners.add(this)
            val locationApi = LocationServices.API
            fa.e_2.p(locationApi, "Api must not be null")
            apis.put(locationApi, null)
            fa.e_2.p(locationApi.a, "Base client builder must not be null")
            val noScopes = Collections.emptyList<Any?>()
            requiredScopes.addAll(noScopes)
            scopes.addAll(noScopes)
            // Passes here because the location API was put into apis just above.
            fa.e_2.e("must call addApi() to add at least one API", !apis.isEmpty())
            val defaultSignInOptions = e8.a_2.b
            val signInApi = e8.b_2.b
            // Only the location API is in apis, so defaultSignInOptions is picked.
            val signInOptions = if (apis.containsKey(signInApi)) apis.getOrDefault(signInApi, null) as e8.a_2? else defaultSignInOptions
            val clientSettings = k7.h_2(null, scopes, optionalApiSettings, appPackageName, className, signInOptions)
            val settingsOptionalApis = clientSettings.d
            val connectionlessApis = p.b_2()
            val clients = p.b_2()
            val apiCallbacks = ArrayList<Any?>()
            // Runs once per API, which here means only the location API. Each API gets one y0_2
            // object, passed as both callback arguments of its client builder, and the built
            // client is stored under api.b.
            for (key in apis.keys) {
                val api = key as i7.e_2
                val options = apis.getOrDefault(api, null)
                // The optional flag comes from the settings' map, and the same value goes into
                // connectionlessApis and into y0_2.
                val isOptional = settingsOptionalApis[api] != null
                connectionlessApis.put(api, isOptional)
                val callbacks = y0_2(api, isOptional)
                apiCallbacks.add(callbacks)
                val clientBuilder = api.a
                fa.e_2.o(clientBuilder)
                val builtClient = clientBuilder.a(this, looper, clientSettings, options, callbacks, callbacks)
                clients.put(api.b, builtClient)
            }
            val signInMode = y_2.h(clients.values, true)
            val client = y_2(this, ReentrantLock(), looper, clientSettings, availability, signInClientBuilder,
                    connectionlessApis, connectionCallbacks, failedListeners, clients, -1, signInMode, apiCallbacks)
            val allClients = i7.k_2.a
            // The shared collection is locked on itself while the new client is added.
            synchronized(allClients) {
                allClients.add(client)
            }
            apiClient = client
        }

        // The UUID is made once: the flag is written with it, so later launches keep the stored
        // UNIQUE_ID until the app's preferences are cleared. apply() writes in the background.
        if (!sharedPreferences.getBoolean("IS_UNIQUE_ID_SET", false)) {
            val editor = sharedPreferences.edit()
            editor?.putString("UNIQUE_ID", UUID.randomUUID().toString())
            editor?.putBoolean("IS_UNIQUE_ID_SET", true)
            editor?.apply()
        }
    }

    /**
     * Runs on each successful connect, so every onStart can lead to another location read and
     * topic subscription.
     */
    override fun onConnected(bundle: Bundle?) {
        // Location is read only if the permission is held when the connection succeeds, on a worker
        // thread, since the wait for it must not block the main thread that delivers callbacks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) Thread({
            val client = apiClient
            var lastLocation: Location? = null
            if (client != null) {
                val locationClient = client.getLocationClient() as FusedLocationClient
                lastLocation = try {
                    val result = AtomicReference<Location>()
                    val latch = CountDownLatch(1)
                    // The location is read from the AtomicReference after the latch wait; if
                    // nothing was stored by then, get() returns null.
                    locationClient.getLastLocation(LastLocationRequest(0, Long.MAX_VALUE, false), LastLocationCallback(result, latch))
                    // Waits up to 30 seconds for the location, ignoring interrupts but restoring the flag afterwards
                    var interrupted = false
                    try {
                        // An interrupt does not restart the wait: the remaining time is recomputed
                        // from a fixed deadline, so an interrupt 12 s in leaves 18 s. A remainder
                        // of zero or less makes await return at once, and the loop ends.
                        var remainingNanos = TimeUnit.SECONDS.toNanos(30L)
                        val deadline = System.nanoTime() + remainingNanos
                        while (true) {
                            try {
                                latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                                break
                            } catch (e: InterruptedException) {
                                interrupted = true
                                remainingNanos = deadline - System.nanoTime()
                            }
                        }
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                    result.get()
                } catch (e: Exception) {
                    null
                }
            }
            if (lastLocation != null) {
                // Inside the thread lambda, this still refers to the activity.
                val currentCountryIso = TrendingFragment.getDefaultCountryTabInitial(lastLocation.latitude, lastLocation.longitude, this)
                // A null or empty code skips the subscription.
                if (currentCountryIso != null && currentCountryIso.isNotEmpty() && !currentCountryIso.equals("", true)) {
                    // The topic name is the country code itself, so devices in the same country
                    // share one topic.
                    FirebaseMessaging.getInstance().subscribeToTopic(currentCountryIso)
                }
            }
        }, "location-topic").start()
    }

    override fun onConnectionSuspended(i: Int) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    /** Shows the section of a bottom-navigation item and hides the current one; false for any other id. */
    fun selectFragment(itemId: Int): Boolean {
        val target: Fragment = when (itemId) {
            R.id.navigation_trending -> trendingFragment
            R.id.navigation_media -> trendingMediaFragment
            R.id.navigation_settings -> trendingSettingsFragment
            else -> return false
        }
        // Hiding rather than replacing keeps each fragment and its view alive between switches.
        // Choosing the shown item hides and re-shows it in one transaction, which leaves it
        // visible.
        fragmentManager.beginTransaction().hide(currentFragment).show(target).commit()
        currentFragment = target
        return true
    }

    override fun onStart() {
        // Called before super.onStart(), paired with apiClient.disconnect() in onStop().
        if (apiClient != null)
            apiClient?.connect()
        super.onStart()

    }

    override fun onStop() {
        if (apiClient != null)
            // Disconnects before super.onStop(), the reverse of the order used in onStart.
            apiClient?.disconnect()
        super.onStop()

    }

}
