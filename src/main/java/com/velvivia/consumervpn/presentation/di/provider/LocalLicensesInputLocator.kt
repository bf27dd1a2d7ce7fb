package com.velvivia.consumervpn.presentation.di.provider

import android.content.res.Resources
import com.vallazo.licenses.application.value.SoftwareLicense
import com.vallazo.licenses.implementation.input.LicensesInputLocator
import com.velvivia.consumervpn.R
import io.reactivex.Maybe

/**
 * Class that holds the information of third party licenses
 */
class LocalLicensesInputLocator(private val resources: Resources) : LicensesInputLocator {


    /**
     * Builds the whole list eagerly, before anything subscribes, so every getString lookup runs on
     * the thread that calls this method rather than on a scheduler chosen by the subscriber. A
     * missing resource id makes getString throw Resources.NotFoundException straight out of this
     * call, not as an error signal inside the returned Maybe. There are 23 entries, each needing
     * four lookups except the one with two license texts, so one call makes 93 getString calls.
     */
    override fun getSoftwareLicenses(): Maybe<List<SoftwareLicense>> {

        // A fresh mutable list is created on every call. Its insertion order is the order in which
        // entries reach the consumer, so the sequence of add calls below sets the order of the
        // emitted list.
        val licenses = mutableListOf<SoftwareLicense>()

        // Each entry fills the four SoftwareLicense fields from resource keys by name. The
        // licenses field is a list so that an entry can carry more than one license text, though
        // this entry and all others except one hold exactly one.
        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_open_vpn_name),
            copyrightNotice = resources.getString(R.string.licenses_label_open_vpn_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_gpl_2_0_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_open_vpn_website)
        ))

        // This entry looks up the same GPL 2.0 resource as the entry above, a second time. Both
        // entries therefore always show identical license text for whatever locale is active.
        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_strong_swan_name),
            copyrightNotice = resources.getString(R.string.licenses_label_strong_swan_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_gpl_2_0_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_strong_swan_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_fresco_name),
            copyrightNotice = resources.getString(R.string.licenses_label_fresco_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_mit_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_fresco_website)
        ))

        // From here on the Apache 2.0 text resource is the one most often reused. It is referenced
        // by 16 of the 23 entries, so editing that single string changes all of them at once.
        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_androidx_name),
            copyrightNotice = resources.getString(R.string.licenses_label_androidx_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_androidx_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_gson_name),
            copyrightNotice = resources.getString(R.string.licenses_label_gson_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_gson_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_retrofit_name),
            copyrightNotice = resources.getString(R.string.licenses_label_retrofit_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_retrofit_website)
        ))

        // The EPL license resource appears first here and is reused by the logback entry further
        // down. A change to that string affects both entries.
        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_junit_name),
            copyrightNotice = resources.getString(R.string.licenses_label_junit_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_epl_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_junit_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_mockito_name),
            copyrightNotice = resources.getString(R.string.licenses_label_mockito_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_mit_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_mockito_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_timber_name),
            copyrightNotice = resources.getString(R.string.licenses_label_timber_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_tmber_website)
        ))

        // Like the entries around it, this one builds a new single-element list holding the shared
        // Apache 2.0 text, so no list instance is shared between entries.
        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_okhttp_name),
            copyrightNotice = resources.getString(R.string.licenses_label_okhttp_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_okhtpp_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_apache_commons_name),
            copyrightNotice = resources.getString(R.string.licenses_label_apache_commons_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_apache_commons_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_rxjava_name),
            copyrightNotice = resources.getString(R.string.licenses_label_rxjava_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_rxjava_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_rxandroid_name),
            copyrightNotice = resources.getString(R.string.licenses_label_rxandroid_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_rxandroid_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_dagger_name),
            copyrightNotice = resources.getString(R.string.licenses_label_dagger_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_dagger_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_logan_square_name),
            copyrightNotice = resources.getString(R.string.licenses_label_logan_square_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_logan_square_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_rxbinding_name),
            copyrightNotice = resources.getString(R.string.licenses_label_rxbinding_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_rxbinding_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_android_pathview_name),
            copyrightNotice = resources.getString(R.string.licenses_label_android_pathview_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_android_pathview_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_calligraphy_name),
            copyrightNotice = resources.getString(R.string.licenses_label_calligraphy_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_calligraphy_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_jackson_jaxrs_providers_name),
            copyrightNotice = resources.getString(R.string.licenses_label_jackson_jaxrs_providers_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_jackson_jaxrs_providers_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_slf4j_name),
            copyrightNotice = resources.getString(R.string.licenses_label_slf4j_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_mit_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_slf4j_website)
        ))

        // This is the only entry with two license texts. The list holds EPL first and LGPL 2.1
        // second, and consumers receive them in that order. It is also the only entry needing five
        // lookups instead of four.
        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_logback_name),
            copyrightNotice = resources.getString(R.string.licenses_label_logback_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_epl_license),
                resources.getString(R.string.licenses_label_lgpl_2_1_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_logback_website)
        ))

        // The two remaining entries follow the same four-lookup pattern with the Apache 2.0 text.
        // A new entry placed after them would appear last in the emitted list.
        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_autovalue_name),
            copyrightNotice = resources.getString(R.string.licenses_label_autovalue_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_autovalue_website)
        ))

        licenses.add(SoftwareLicense(
            name = resources.getString(R.string.licenses_label_leakcanary_name),
            copyrightNotice = resources.getString(R.string.licenses_label_leakcanary_copyright),
            licenses = listOf(
                resources.getString(R.string.licenses_label_apache_2_license)
            ),
            websiteUrl = resources.getString(R.string.licenses_label_leakcanary_website)
        ))

        // Maybe.just emits the finished list as a single success and completes. It never completes
        // empty, even if the list itself were empty. The caller receives this same mutable list,
        // typed as a read-only List.
        return Maybe.just(licenses)
    }
}
