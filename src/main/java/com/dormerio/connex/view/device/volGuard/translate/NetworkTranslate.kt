/*
 * Turns integer error codes into user-facing text taken from the string resources in the imported
 * R class. The two lookups are independent: translate covers codes 422 and 10401 to 10422, and
 * userCenterTranslate covers -1, 2, 3, 404 and codes from 805 to 1039. Each call reads appContext
 * afresh, so they share no state and need no call order. A missing context or an unlisted code
 * gives an empty string, so callers cannot tell these cases apart from the result.
 */
package com.dormerio.connex.view.device.volGuard.translate

import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_resources.R

/**
 * Nothing in the class body holds state, so both functions sit in the companion object and are
 * called on the class name without an instance.
 */
class NetworkTranslate {

    companion object {
        /**
         * Builds the result by matching errorCode in a single when and resolving one resource id
         * per branch. For example, 10404 gives the original_password_incorrect text and 500 gives
         * "". The name of the string is the only thing that depends on the code.
         */
        fun translate(errorCode: Int): String {
            // The safe calls below show this value is nullable. It is read into a local val so
            // that the null check and the getString call inside each let block act on the same
            // reference.
            val context = appContext
            // Stays empty when no branch matches. The elvis fallback in each branch also stores an
            // empty string when the context is null.
            var str = ""
            when (errorCode) {
                // The let receiver is not used. The block calls getString on the outer local,
                // which compiles only because that local is a stable val.
                10401 -> str = context?.let {
                    context.getString(R.string.user_not_setting_volume_safe)
                } ?: ""
                10402 -> str = context?.let {
                    context.getString(R.string.user_not_setting_password)
                } ?: ""
                10403 -> str = context?.let {
                    context.getString(R.string.user_has_setting_password)
                } ?: ""
                10404 -> str = context?.let {
                    context.getString(R.string.original_password_incorrect)
                } ?: ""
                10405 -> str = context?.let {
                    context.getString(R.string.email_not_inconsistent)
                } ?: ""
                10406 -> str = context?.let {
                    context.getString(R.string.password_error)
                } ?: ""
                10407 -> str = context?.let {
                    context.getString(R.string.operation_error)
                } ?: ""
                10408 -> str = context?.let {
                    context.getString(R.string.volume_safe_setting_error)
                } ?: ""
                // Both 10408 and 10409 resolve to the same volume_safe_setting_error text, so the
                // message cannot distinguish them.
                10409 -> str = context?.let {
                    context.getString(R.string.volume_safe_setting_error)
                } ?: ""
                10410 -> str = context?.let {
                    context.getString(R.string.password_cannot_empty)
                } ?: ""
                10411 -> str = context?.let {
                    context.getString(R.string.old_password_cannot_empty)
                } ?: ""
                10412 -> str = context?.let {
                    context.getString(R.string.new_password_cannot_empty)
                } ?: ""

                // 422 is the only code in this function outside the 10401 to 10422 range. Its text
                // says a required parameter is empty.
                422 -> str = context?.let {
                    context.getString(R.string.require_parame_empty)
                } ?: ""

                10413 -> str = context?.let {
                    context.getString(R.string.emial_cannot_empty)
                } ?: ""
                10414 -> str = context?.let {
                    context.getString(R.string.emial_format_error)
                } ?: ""
                10415 -> str = context?.let {
                    context.getString(R.string.ver_code_identifier_canno_empty)
                } ?: ""
                10416 -> str = context?.let {
                    context.getString(R.string.ver_code_identifier_length_limit)
                } ?: ""
                10417 -> str = context?.let {
                    context.getString(R.string.veri_code_cannot_empty)
                } ?: ""
                10418 -> str = context?.let {
                    context.getString(R.string.ver_code_length_limit)
                } ?: ""
                10419 -> str = context?.let {
                    context.getString(R.string.ver_code_has_expired)
                } ?: ""
                10420 -> str = context?.let {
                    context.getString(R.string.ver_code_type_error)
                } ?: ""
                10421 -> str = context?.let {
                    context.getString(R.string.ver_code_field_error)
                } ?: ""

                // 10422 is the highest code handled here. Anything above it falls through to the
                // empty result.
                10422 -> str = context?.let {
                    context.getString(R.string.ver_code_error)
                } ?: ""
            }
            // The empty string is returned without change when nothing matched, so callers must
            // check for it themselves if they want a fallback message.
            return str
        }

        /**
         * Works like translate but for a separate code set, and gives the same empty result for a
         * null context or an unlisted code. The two sets do not overlap, so a code passed to the
         * wrong function comes back as "". For example, userCenterTranslate(10404) returns ""
         * while translate(10404) returns text.
         */
        fun userCenterTranslate(errorCode: Int): String {
            val context = appContext
            var str = ""
            when (errorCode) {
                -1 -> str = context?.let {
                    context.getString(R.string.unknow)
                } ?: ""
                2 -> str = context?.let {
                    context.getString(R.string.unLogin)
                } ?: ""
                3 -> str = context?.let {
                    context.getString(R.string.login_expired)
                } ?: ""
                // 404 maps to the network_error text here. In translate, 404 has no branch and
                // yields "".
                404 -> str = context?.let {
                    context.getString(R.string.network_error)
                } ?: ""
                805 -> str = context?.let {
                    context.getString(R.string.accessDenied)
                } ?: ""
                809 -> str = context?.let {
                    context.getString(R.string.phone_invailed)
                } ?: ""
                810 -> str = context?.let {
                    context.getString(R.string.phone_empty)
                } ?: ""
                811 -> str = context?.let {
                    context.getString(R.string.email_invailed)
                } ?: ""
                828 -> str = context?.let {
                    context.getString(R.string.can_not_empty)
                } ?: ""
                829 -> str = context?.let {
                    context.getString(R.string.does_not_exists)
                } ?: ""
                832 -> str = context?.let {
                    context.getString(R.string.method_exception)
                } ?: ""
                833 -> str = context?.let {
                    context.getString(R.string.request_frequency_limit)
                } ?: ""
                // Codes 833, 834 and 835 all resolve to request_frequency_limit, so the shown
                // message is the same whichever of them arrives.
                834 -> str = context?.let {
                    context.getString(R.string.request_frequency_limit)
                } ?: ""
                835 -> str = context?.let {
                    context.getString(R.string.request_frequency_limit)
                } ?: ""
                // Codes 836, 837 and 838 all share the sms_ver_code_token_invalid text.
                836 -> str = context?.let {
                    context.getString(R.string.sms_ver_code_token_invalid)
                } ?: ""
                837 -> str = context?.let {
                    context.getString(R.string.sms_ver_code_token_invalid)
                } ?: ""
                838 -> str = context?.let {
                    context.getString(R.string.sms_ver_code_token_invalid)
                } ?: ""
                840 -> str = context?.let {
                    context.getString(R.string.sms_ver_code_invalid)
                } ?: ""
                1001 -> str = context?.let {
                    context.getString(R.string.user_not_exists)
                } ?: ""
                1002 -> str = context?.let {
                    context.getString(R.string.password_wrong)
                } ?: ""
                1003 -> str = context?.let {
                    context.getString(R.string.user_disable)
                } ?: ""
                1004 -> str = context?.let {
                    context.getString(R.string.user_has_exists)
                } ?: ""
                1005 -> str = context?.let {
                    context.getString(R.string.user_creation_failed)
                } ?: ""
                1006 -> str = context?.let {
                    context.getString(R.string.user_info_update_failed)
                } ?: ""
                1007 -> str = context?.let {
                    context.getString(R.string.password_duplication)
                } ?: ""
                1012 -> str = context?.let {
                    context.getString(R.string.birthday_is_illegal)
                } ?: ""
                1032 -> str = context?.let {
                    context.getString(R.string.email_has_exists)
                } ?: ""
                1033 -> str = context?.let {
                    context.getString(R.string.email_not_exists)
                } ?: ""
                1034 -> str = context?.let {
                    context.getString(R.string.apple_account_has_exists)
                } ?: ""
                1035 -> str = context?.let {
                    context.getString(R.string.facebook_account_has_exists)
                } ?: ""
                1036 -> str = context?.let {
                    context.getString(R.string.twitter_account_has_exists)
                } ?: ""
                1037 -> str = context?.let {
                    context.getString(R.string.google_account_has_exists)
                } ?: ""
                1038 -> str = context?.let {
                    context.getString(R.string.password_is_the_same)
                } ?: ""
                1039 -> str = context?.let {
                    context.getString(R.string.ver_code_is_incorrect)
                } ?: ""
                // These branches are out of numeric order. Matching is by value, so order has no
                // effect, and 852, 853 and 856 all give email_ver_code_invalid.
                856 -> str = context?.let {
                    context.getString(R.string.email_ver_code_invalid)
                } ?: ""
                853 -> str = context?.let {
                    context.getString(R.string.email_ver_code_invalid)
                } ?: ""
                852 -> str = context?.let {
                    context.getString(R.string.email_ver_code_invalid)
                } ?: ""
                // 857 is the only email code here with a sending-failure message. The neighbouring
                // values 854 and 855 have no branch and return "".
                857 -> str = context?.let {
                    context.getString(R.string.email_ver_code_sending_failed)
                } ?: ""
            }
            // The result is a resolved string, not a resource id, so its language comes from the
            // resources of the context read at the top of this call.
            return str
        }
    }
}
