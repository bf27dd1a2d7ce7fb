/*
 * Holds the string constants used as values in analytics events, grouped by role: event names,
 * screen ids, actions, screen components and operations. Each group keeps its values as const vals
 * in a companion object, so callers write EventKey.Name.UI_ACTION and the compiler inlines the
 * string where it is used. Every constant's value is its own name in lower case, for example
 * VPN_PORT_MODAL is "vpn_port_modal". None of these classes holds any state; they only group
 * constants.
 */
package com.velvivia.consumervpn.presentation.analytics

/**
 * Holder for all event keys in analytics events.
 */
class EventKey {
    /**
     * Values for the event name field; UI_ACTION events are the ones described by ScreenId, Action
     * and ScreenComponent values.
     */
    class Name {
        companion object {
            const val UI_ACTION = "ui_action"
            const val VPN_CONNECTION = "vpn_connection"
            const val VPN_LOG_IN = "vpn_log_in"
            const val AUTHENTICATION = "authentication"
            const val DISCONNECT = "disconnect"
            const val ERROR = "error"
        }
    }

    /**
     * Screen and modal identifiers. The blank lines only group the declarations and have no effect
     * on the values.
     */
    class ScreenId {
        companion object {
            const val VPN_SETTINGS = "vpn_settings"
            const val VPN_ABOUT = "vpn_about"
            const val VPN_SERVERS = "vpn_servers"

            const val VPN_CONSENT = "vpn_consent"
            const val VPN_CONNECTION_CONNECTED = "vpn_connection_connected"
            const val VPN_CONNECTION_CONNECTING = "vpn_connection_connecting"
            const val VPN_CONNECTION_NOT_CONNECTED = "vpn_connection_not_connected"

            const val VPN_SIGN_IN = "vpn_sign_in"

            const val VPN_CONNECT_AT_STARTUP_MODAL = "vpn_connect_at_startup_modal"
            const val VPN_PROTOCOL_MODAL = "vpn_protocol_modal"

            const val VPN_PORT_MODAL = "vpn_port_modal"

            const val VPN_SERVER_UNAVAILABLE_MODAL = "vpn_server_unavailable_modal"

            const val VPN_EXPIRED = "vpn_expired"
        }
    }

    /**
     * IMPRESSION and MODAL_IMPRESSION are separate values, so a modal shown over a screen can be
     * reported apart from the screen itself.
     */
    class Action {
        companion object {
            const val CLICK = "click"
            const val IMPRESSION = "impression"
            const val MODAL_IMPRESSION = "modal_impression"
            const val UNCHECKED = "unchecked"
        }
    }

    /**
     * Each toggle has separate on and off components rather than one component with a state, so a
     * toggle event names its new position through the component value.
     */
    class ScreenComponent {
        companion object {
            const val GET_STARTED_BUTTON = "get_started_button"
            const val SIGN_IN_BUTTON = "sign_in_button"
            const val SIGN_UP_BUTTON = "sign_up_button"
            const val CONSENT_CHECKBOX = "consent_checkbox"
            const val PRIVACY_POLICY_LINK = "privacy_policy_link"
            const val TERMS_OF_SERVICE_LINK = "terms_of_service_link"
            const val FORGOT_PASSWORD_LINK = "forgot_password_link"
            const val CONNECT_AT_STARTUP_BUTTON = "connect_at_startup_button"
            const val PROTOCOL_BUTTON = "protocol_button"
            const val PORT_BUTTON = "port_button"
            /**
             * The value is spelled "scarmble", the same as the constant name, and stays that way
             * wherever it is sent.
             */
            const val SCARMBLE_TOGGLE_ON_BUTTON = "scarmble_toggle_on_button"
            const val SCARMBLE_TOGGLE_OFF_BUTTON = "scarmble_toggle_off_button"
            const val AUTO_RECONNECT_TOGGLE_ON_BUTTON = "auto_reconnect_toggle_on_button"
            const val AUTO_RECONNECT_TOGGLE_OFF_BUTTON = "auto_reconnect_toggle_off_button"
            const val LOG_OUT_BUTTON = "log_out_button"
            const val _BUTTON = "_button"
            const val CONTACT_SUPPORT_BUTTON = "contact_support_button"
            const val DISCONNECT_BUTTON = "disconnect_button"
            const val CONNECT_BUTTON = "connect_button"
            const val SETTINGS_BUTTON = "settings_button"
            const val ABOUT_REASON_VPN_LINK = "about_reason_vpn_link"
            const val MORE_ABOUT_REASON_VPN_BUTTON = "more_about_reason_vpn_button"
        }
    }

    /**
     * DISCONNECT and ERROR have the same strings as Name.DISCONNECT and Name.ERROR, but they
     * belong to a different field. Equal text therefore does not mean the two keys can be swapped.
     */
    class Operation {
        companion object {
            const val START = "start"
            const val FAIL = "fail"
            const val DISCONNECT = "disconnect"
            const val SUCCESS = "success"
            const val ERROR = "error"
        }
    }
}
