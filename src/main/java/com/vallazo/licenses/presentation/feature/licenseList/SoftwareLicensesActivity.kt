/*
 * Screen listing the licences. After injection it binds itself to the list presenter and starts
 * it, and the presenter answers with either the list, shown in a RecyclerView, or a message shown
 * in its place. Each row shows one component and, when tapped, opens its website through the
 * injected FeatureNavigator.
 */
package com.vallazo.licenses.presentation.feature.licenseList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallazo.licenses.R
import com.vallazo.licenses.application.value.SoftwareLicense
import com.vallazo.licenses.presentation.di.LicensesInjector
import com.vallazo.licenses.presentation.feature.owner.presenter.PresenterOwnerActivity
import com.vallazo.licenses.presentation.navigation.FeatureNavigator
import javax.inject.Inject

/**
 * Lists the third-party components with their copyright, licences and website; choosing one opens
 * its website.
 */
class SoftwareLicensesActivity : PresenterOwnerActivity<SoftwareLicensesListContract.Presenter>(),
    SoftwareLicensesListContract.View {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    private lateinit var list: RecyclerView
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_software_licenses)
        list = findViewById(R.id.software_licenses_list)
        message = findViewById(R.id.software_licenses_message)
        // Without a layout manager the RecyclerView shows no rows.
        list.layoutManager = LinearLayoutManager(this)
        // Fills presenter and featureNavigator; both are lateinit and must be set before bind, and
        // before any row is bound or tapped.
        LicensesInjector.INSTANCE.initViewComponent(this).inject(this)
        presenter.bind(this)
        presenter.start()
    }

    override fun showSoftwareLicenses(softwareLicenses: List<SoftwareLicense>) {
        // Hides the message view; the new adapter replaces any previous one over the new list.
        message.visibility = View.GONE
        list.adapter = Adapter(softwareLicenses)
    }

    override fun showNoSoftwareLicenses() = showMessage(R.string.software_licenses_empty)

    override fun showLoadError() = showMessage(R.string.software_licenses_error)

    /**
     * Hides the list and shows the given string resource in its place; text is a resource id, not
     * literal text.
     */
    private fun showMessage(text: Int) {
        list.visibility = View.GONE
        message.visibility = View.VISIBLE
        message.setText(text)
    }

    /**
     * Adapter over a fixed list; a new list from the presenter means a new adapter.
     */
    private inner class Adapter(private val softwareLicenses: List<SoftwareLicense>) : RecyclerView.Adapter<Row>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_software_license, parent, false))

        override fun getItemCount() = softwareLicenses.size

        override fun onBindViewHolder(holder: Row, position: Int) = holder.bind(softwareLicenses[position])
    }

    /**
     * Inner, so that row taps can reach the activity's featureNavigator.
     */
    private inner class Row(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.software_license_name)
        private val copyright: TextView = view.findViewById(R.id.software_license_copyright)
        private val licenses: TextView = view.findViewById(R.id.software_license_licenses)
        private val website: TextView = view.findViewById(R.id.software_license_website)

        fun bind(softwareLicense: SoftwareLicense) {
            name.text = softwareLicense.name
            copyright.text = softwareLicense.copyrightNotice
            // Licences go one per line, so ["MIT", "Apache-2.0"] shows as two lines.
            licenses.text = softwareLicense.licenses.joinToString("\n")
            website.text = softwareLicense.websiteUrl
            // A recycled row gets a fresh listener, so a tap opens the website of the item it
            // currently shows.
            itemView.setOnClickListener { featureNavigator.openWebsite(softwareLicense.websiteUrl) }
        }
    }
}
