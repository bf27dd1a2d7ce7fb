/*
 * Enriches each analytics event and sends it to one of three named streams. A report method
 * chooses the stream name, which is resolved once at construction, and reportEvent runs an Rx
 * chain. That chain adds static fields (time, product, locale, OS, advertising id), then
 * identifiers from the credentials repository one after another, and passes the built event to the
 * EventTracker. Each identifier step uses a blank default when the repository emits nothing, and
 * leaves the builder unchanged when the id is missing. Failures are only logged, so such an event
 * is not sent.
 */
package com.velvivia.consumervpn.presentation.analytics

import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.taldedex.reasonevents.EventTracker
import com.taldedex.reasonevents.model.EventData
import com.velvivia.consumervpn.BuildConfig
import com.velvivia.consumervpn.R
import com.velvivia.consumervpn.data.repository.UDIEncryptedSharedPrefsCredentialsRepository
import com.velvivia.consumervpn.domain.model.Credentials
import com.velvivia.consumervpn.domain.model.TokenDetails
import com.velvivia.consumervpn.domain.model.UserInfoResponseData
import com.velvivia.consumervpn.domain.repository.CredentialsRepository
import com.velvivia.consumervpn.presentation.util.SchedulerProvider
import com.velvivia.consumervpn.presentation.util.clientCreatedTime
import com.velvivia.consumervpn.presentation.util.defaultSchedulers
import com.velvivia.consumervpn.presentation.util.getUTCOffset
import io.reactivex.Single
import java.util.Locale
import timber.log.Timber

/**
 * Process incoming events for analytics reporters
 */
class AnalyticsManager(
    app: Application,
    val schedulerProvider: SchedulerProvider,
    credentialsRepository: CredentialsRepository
) : AnalyticsService {

    companion object {
        const val PRODUCT_NAME = "reason_vpn"
        const val COMPONENT_NAME = "android_client"
    }

    /**
     * Each AnalyticsManager builds its own tracker, so creating two managers configures the
     * reporter twice.
     */
    private val analyticsTracker: EventTracker = AnalyticsFactory.createAnalyticsTracker(app)
    /**
     * The constructor needs the UDI encrypted-prefs implementation; with any other
     * CredentialsRepository this cast throws ClassCastException during construction.
     */
    private val repository = credentialsRepository as UDIEncryptedSharedPrefsCredentialsRepository
    private val streamNameInstall: String
    private val streamNameUI: String
    private val streamNameApps: String

    init {
        streamNameInstall = app.getString(R.string.stream_name_install)
        streamNameUI = app.getString(R.string.stream_name_ui)
        streamNameApps = app.getString(R.string.stream_name_apps)
    }

    /**
     * An empty credentials source becomes Credentials("", "") so the Single still emits. An empty
     * username then leaves rUserId unset; otherwise the repository derives the id from the
     * username.
     */
    private fun addRUserId(builder: EventData.Builder): Single<EventData.Builder> {
        return repository
            .getUDICredentials()
            .switchIfEmpty(Single.just(Credentials("", "")))
            .map { credentials ->
                if (TextUtils.isEmpty(credentials.username)) {
                    builder
                } else {
                    builder.rUserId(repository.getRUserId(credentials.username))
                }
            }
    }

    /**
     * Append data for all kind of events
     */
    private fun addStaticFields(event: EventData): Single<EventData.Builder> {
        // datetime is in whole seconds: System.currentTimeMillis() of 1700000000123 gives
        // 1700000000.
        return Single.just(event)
            .defaultSchedulers(schedulerProvider)
            .map { data ->
                val builder = EventData.Builder(data)
                    .clientCreated(clientCreatedTime())
                    .utcOffset(getUTCOffset())
                    .datetime(System.currentTimeMillis() / 1000)
                    .product(PRODUCT_NAME)
                    .productVersion(BuildConfig.VERSION_NAME)
                    .component(COMPONENT_NAME)
                // The tag is the language, plus "-country" when the default locale has a country:
                // en with US gives "en-US", and en with no country gives "en".
                var language = Locale.getDefault().language
                if (!TextUtils.isEmpty(Locale.getDefault().country)) {
                    language += "-${Locale.getDefault().country}"
                }
                builder.language(language)
                    .osVersion(Build.VERSION.RELEASE).apply {
                        // mobileId is set only when the tracker reports a non-empty gaid; if gaid
                        // is null or empty, the field stays unset.
                        if (!TextUtils.isEmpty(analyticsTracker.gaid)) {
                            mobileId(analyticsTracker.gaid!!)
                        }
                    }
            }
    }

    /**
     * An empty token source becomes a default TokenDetails, so the chain continues without an
     * account id.
     */
    private fun addUDIAccountId(builder: EventData.Builder): Single<EventData.Builder> {
        return repository
            .getUDITokenDetails()
            .switchIfEmpty(Single.just(TokenDetails()))
            .map { details ->
                if (TextUtils.isEmpty(details.accountId)) {
                    builder
                } else {
                    builder.udiAccountId(details.accountId!!)
                }
            }
    }

    /**
     * The subscription id is set only when both accountSubscription and its subscriptionId are
     * non-null. Unlike the other steps, an empty-string id is still set, because only null is
     * checked here.
     */
    private fun addUDISubscriptionId(builder: EventData.Builder): Single<EventData.Builder> {
        return repository
            .getUserInfo()
            .switchIfEmpty(Single.just(UserInfoResponseData(null, null, null, null)))
            .map { usrInfo ->
                if (usrInfo.accountSubscription?.subscriptionId == null) {
                    builder
                } else {
                    builder.udiSubscriptionId(usrInfo.accountSubscription!!.subscriptionId!!)
                }
            }
    }

    /**
     * The token details are read again here, separately from the account-id step, and only their
     * id field is used.
     */
    private fun addUDIUserId(builder: EventData.Builder): Single<EventData.Builder> {
        return repository
            .getUDITokenDetails()
            .switchIfEmpty(Single.just(TokenDetails()))
            .map { details ->
                if (TextUtils.isEmpty(details.id)) {
                    builder
                } else {
                    builder.udiUserId(details.id!!)
                }
            }
    }

    /**
     * Steps run in order: static fields, then rUserId, udiUserId, device id, account id and
     * subscription id. The device id is always set, from getDeviceId with no emptiness check. The
     * subscription is not kept, so a pending event cannot be cancelled.
     */
    private fun reportEvent(stream: String, event: EventData) {
        addStaticFields(event)
            .flatMap { builder -> addRUserId(builder) }
            .flatMap { builder -> addUDIUserId(builder) }
            .map { builder -> builder.udiDeviceId(repository.getDeviceId()) }
            .flatMap { builder -> addUDIAccountId(builder) }
            .flatMap { builder -> addUDISubscriptionId(builder) }
            .subscribe(
                { builder ->
                    val data = builder.build()
                    // The full built event is logged at debug level before it is handed to the
                    // tracker.
                    Timber.d("Analytics Event stream:$stream, event:$data")
                    analyticsTracker.trackEvent(stream, data)
                },
                { e ->
                    Timber.e(e, "Error build event")
                }
            )
    }

    /**
     * The three report methods differ only in the stream name they pass to reportEvent.
     */
    override fun reportApp(event: EventData) {
        reportEvent(streamNameApps, event)
    }

    override fun reportInstall(event: EventData) {
        reportEvent(streamNameInstall, event)
    }

    override fun reportUI(event: EventData) {
        reportEvent(streamNameUI, event)
    }
}
