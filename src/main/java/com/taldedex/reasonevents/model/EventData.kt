/*
 * Holds one event record as 25 nullable values: three Long and 22 String fields, all private and
 * read-only. The constructor is private, so outside code gets instances only through the nested
 * Builder. Callers either set fields through chained setters or start from an existing event with
 * the copying constructor, then call build(). Any field that is never set stays null in the
 * result. As a data class, equality, hashCode and toString are generated from all 25 constructor
 * properties, so two events built with the same values compare equal.
 */
package com.taldedex.reasonevents.model

/**
 * Data class helper for keeping the event data.
 */
data class EventData private constructor(
        private val datetime:Long? = null,
        private val clientcreated:Long? = null,
        private val utcoffset:Long? = null,
        private val eventname:String? = null,
        private val status:String? = null,
        private val error_description:String? = null,
        private val type:String? = null,
        private val product:String? = null,
        private val component:String? = null,
        private val productversion:String? = null,
        private val productconfig:String? = null,
        private val features:String? = null,
        private val language:String? = null,
        private val osversion:String? = null,
        private val ruserid:String? = null,
        private val udi_userid:String? = null,
        private val udi_device_id:String? = null,
        private val udi_account_id:String? = null,
        private val udi_subscription_id:String? = null,
        private val mobile_id:String? = null,
        private val operation:String? = null,
        private val screencomponentname:String? = null,
        private val action:String? = null,
        private val target_url:String? = null,
        private val screenid:String? = null ) {


    /**
     * Builder helper class to build the EventData instance with defaults to
     * null if not initialized.
     */
    class Builder(
            private var datetime:Long? = null,
            private var clientcreated:Long? = null,
            private var utcoffset:Long? = null,
            private var eventname:String? = null,
            private var status:String? = null,
            private var error_description:String? = null,
            private var type:String? = null,
            private var product:String? = null,
            private var component:String? = null,
            private var productversion:String? = null,
            private var productconfig:String? = null,
            private var features:String? = null,
            private var language:String? = null,
            private var osversion:String? = null,
            private var ruserid:String? = null,
            private var udi_userid:String? = null,
            private var udi_device_id:String? = null,
            private var udi_account_id:String? = null,
            private var udi_subscription_id:String? = null,
            private var mobile_id:String? = null,
            private var operation:String? = null,
            private var screencomponentname:String? = null,
            private var action:String? = null,
            private var target_url:String? = null,
            private var screenid:String?  = null) {

        /**
         * Each setter stores its argument in one field and returns this same Builder through
         * apply, so calls chain. For example, Builder().datetime(1000L).eventName("open").build()
         * gives an event with those two values and the other 23 null. Setter parameters are
         * non-null, so a field once set cannot be cleared back to null by a setter.
         */
        fun datetime(datetime:Long) = apply { this.datetime = datetime }
        fun clientCreated(clientcreated:Long) = apply { this.clientcreated = clientcreated }
        fun utcOffset(utcoffset:Long) = apply { this.utcoffset = utcoffset }
        fun eventName(eventname:String) = apply { this.eventname = eventname }
        fun status(status:String) = apply { this.status = status }
        /**
         * The camelCase setter names differ from the stored field names: errorDescription writes
         * error_description, and the same pattern holds for the udi, mobile and target URL setters
         * below.
         */
        fun errorDescription(error_description:String) = apply { this.error_description = error_description }
        fun type(type:String) = apply { this.type = type }
        fun product(product:String) = apply { this.product = product }
        fun component(component:String) = apply { this.component = component }
        fun productVersion(productVersion:String) = apply { this.productversion = productVersion }
        fun productConfig(productConfig:String) = apply { this.productconfig = productConfig }
        fun features(features:String) = apply { this.features = features }
        fun language(language:String) = apply { this.language = language }
        fun osVersion(osVersion:String) = apply { this.osversion = osVersion }
        /**
         * rUserId writes ruserid; calling the same setter again overwrites the earlier value
         * rather than adding to it.
         */
        fun rUserId(rUserId:String) = apply { this.ruserid = rUserId }
        fun udiUserId(udiUserId:String) = apply { this.udi_userid = udiUserId }
        fun udiDeviceId(udiDeviceId:String) = apply { this.udi_device_id = udiDeviceId }
        fun udiAccountId(udiAccountId:String) = apply { this.udi_account_id = udiAccountId }
        fun udiSubscriptionId(udiSubscriptionId:String) = apply { this.udi_subscription_id = udiSubscriptionId }
        fun mobileId(mobileId:String) = apply { this.mobile_id = mobileId }
        fun operation(operation:String) = apply { this.operation = operation }
        fun screenComponentName(screenComponentName:String) = apply { this.screencomponentname = screenComponentName }
        fun action(action:String) = apply { this.action = action }
        fun targetUrl(targetUrl:String) = apply { this.target_url = targetUrl }
        /**
         * screenId sets the last of the 25 fields, which is also the last argument build() passes
         * to the constructor.
         */
        fun screenId(screenId:String) = apply { this.screenid = screenId }

        /**
         * Constructor clones existing event with optional changes.
         *
         * @param srcEvent clone source
         */
        constructor(srcEvent:EventData): this() {

            // Delegating to this() first starts every field at null, and the lines below then copy
            // all 25 values from srcEvent. The Builder can read srcEvent's private properties
            // because it is declared inside EventData. Setters called afterwards change only this
            // builder, so build() returns an altered copy while srcEvent stays as it was. A field
            // added to EventData must also be copied here, or clones will carry null for it.
            this.datetime = srcEvent.datetime
            this.clientcreated = srcEvent.clientcreated
            this.utcoffset = srcEvent.utcoffset
            this.eventname = srcEvent.eventname
            this.status = srcEvent.status
            this.error_description = srcEvent.error_description
            this.type = srcEvent.type
            this.product = srcEvent.product
            this.component = srcEvent.component
            this.productversion = srcEvent.productversion
            this.productconfig = srcEvent.productconfig
            this.features = srcEvent.features
            this.language = srcEvent.language
            this.osversion = srcEvent.osversion
            this.ruserid = srcEvent.ruserid
            this.udi_userid = srcEvent.udi_userid
            this.udi_device_id = srcEvent.udi_device_id
            this.udi_account_id = srcEvent.udi_account_id
            this.udi_subscription_id = srcEvent.udi_subscription_id
            this.mobile_id = srcEvent.mobile_id
            this.operation = srcEvent.operation
            this.screencomponentname = srcEvent.screencomponentname
            this.action = srcEvent.action
            this.target_url = srcEvent.target_url
            this.screenid = srcEvent.screenid
        }

        /**
         * Passes the fields positionally in the constructor's declared order; since 22 of them are
         * Strings, swapping two would still compile but store values under the wrong names. Each
         * call makes a new EventData, so the builder can be reused and later setter calls do not
         * alter events already built.
         */
        fun build() = EventData(datetime, clientcreated, utcoffset,
                eventname, status, error_description, type, product, component, productversion,
                productconfig, features, language, osversion, ruserid, udi_userid, udi_device_id,
                udi_account_id, udi_subscription_id, mobile_id, operation,
                screencomponentname, action, target_url, screenid)
    }
}
