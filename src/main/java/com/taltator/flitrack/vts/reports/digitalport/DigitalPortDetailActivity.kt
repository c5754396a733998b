/*
 * Shows a vehicle's digital port events over a date range as one tab per day. onCreate reads the
 * vehicle, port and range from the launching intent, builds the action bar title and requests the
 * data. A successful response becomes dataList. For each item, populateTabs then adds an
 * EventsFragment, a tab title and a radio button in one loop, so page and tab positions follow
 * list order. Checking a radio button selects the matching tab, and each page selection hands that
 * day's events to its fragment.
 */
package com.taltator.flitrack.vts.reports.digitalport

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taltator.avtrackpro.vts.R
import app.ui.binding.DigitalPortDetailBinding2
import com.taltator.flitrack.vts.models.DigitalPortDetailItemNew
import api.ApiResponse
import app.ui.BaseActivity
import app.ui.LoadingDialog
import app.map.MapScreenHelper
import app.map.ReportConfig
import pelrevik.EventsFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DigitalPortDetailActivity :
    BaseActivity<DigitalPortDetailBinding2>(
        DigitalPortDetailBinding2::inflate,
    ),
    ViewPager.OnPageChangeListener {
    /**
     * Report range bounds; onCreate sets them from the intent's millisecond extras, so a missing
     * extra leaves a bound at 0, the epoch.
     */
    private val fromCalendar = Calendar.getInstance()
    private val toCalendar = Calendar.getInstance()
    private var fragments: ArrayList<EventsFragment> = arrayListOf()
    private var vehicleId: String? = null
    private var vehicleNo: String? = null
    private var events: String? = null
    private var tabTitles: ArrayList<String> = arrayListOf()
    private var name: String? = null
    private var portNo: String? = null
    /**
     * Holds the days from the last successful request; onPageSelected indexes into it by tab
     * position.
     */
    private lateinit var dataList: ArrayList<DigitalPortDetailItemNew>
    /**
     * Built in onCreate from MapScreenHelper with the pattern passed there, and used only to
     * format the two request dates.
     */
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Date buttons in the order added; each button's id equals its index here, which populateTabs
     * relies on when it checks the button at index 0.
     */
    private lateinit var radioButtons: ArrayList<RadioButton>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dateFormat =
            MapScreenHelper.getDateFormat(
                this,
                "dd-MM-yyyy HH:mm:ss",
            )

        dataList = ArrayList()
        radioButtons = ArrayList()
        loadingDialog = LoadingDialog(this, R.style.CustomDialogTheme)
        setupToolbar()
        enableHomeUp()

        tabTitles = ArrayList()
        fragments = ArrayList()

        // Extras missing from the intent leave these fields null.
        getIntent()?.let {
            vehicleId = intent.getStringExtra("vehicleId")
            vehicleNo = intent.getStringExtra("vehicleNo")
            name = intent.getStringExtra("name")
            events = intent.getStringExtra("events")
            portNo = intent.getStringExtra("portNo")
            fromCalendar.timeInMillis =
                it.getLongExtra(ReportConfig.fromKey, 0)
            toCalendar.timeInMillis =
                it.getLongExtra(ReportConfig.toKey, 0)
        }

        setActionBarSubtitle(vehicleNo)

        val formatter = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val from = formatter.format(fromCalendar.time)
        val to = formatter.format(toCalendar.time)
        // With name N and events E the title reads from-to ( N - E ); a null name or events
        // appears as the text null.
        val suffix = " ( $name - $events ) "

        setActionBarTitle("$from-$to$suffix")

        formatDates()

        // Must run after the extras are read, since the request sends vehicleId, portNo and both
        // bounds.
        loadPortData()

        // Registered after the request is started; checking a button routes through onRadioChecked
        // to select the tab at the same position.
        binding.portDateGroup.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(group, checkedId)
        }
    }

    /**
     * Starts one request for the whole range; the response, not this method, builds the tabs.
     */
    private fun loadPortData() {
        dataList.clear()
        // Without a network no request is made and no dialog is shown; only the network callback
        // is registered.
        if (isNetworkAvailable()) {
            loadingDialog.show()
            // subscribeOn puts the call on the IO scheduler and observeOn delivers the result on
            // the main thread, so the callbacks can touch views and the dialog. singleOrError
            // ensures each request ends in exactly one onSuccess or onError; an empty or
            // multi-item stream ends in onError.
            vtsService
                .fetchDigitalPortDetails(
                    apiActionName = "getDigitalPortDetailsData",
                    userId = Integer.valueOf(sessionStore.userId),
                    vehicleId = vehicleId,
                    portNo = portNo,
                    formDate = dateFormat.format(fromCalendar.time),
                    toDate = dateFormat.format(toCalendar.time),
                    status = "Open",
                    id = "1286",
                    type = "Overview",
                    is_param = 0,
                    access_token = sessionStore.getAccessToken(),
                    vendor_id = "16",
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .singleOrError()
                .subscribe(
                    object : SingleObserver<ApiResponse<ArrayList<DigitalPortDetailItemNew>>> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onSuccess(response: ApiResponse<ArrayList<DigitalPortDetailItemNew>>) {
                            loadingDialog.dismiss()
                            val data = response.data
                            // An empty list counts as success but builds no tabs and shows no
                            // error. A false success flag or null data shows the server error.
                            if (response.isSuccess && data != null) {
                                dataList = data
                                if (dataList.size > 0) {
                                    populateTabs(dataList)
                                }
                            } else {
                                showServerError()
                            }
                        }

                        // Both outcomes dismiss the dialog first, so it never stays up after the
                        // request ends.
                        override fun onError(e: Throwable) {
                            loadingDialog.dismiss()
                            showServerError()
                        }
                    },
                )
        } else {
            registerNetworkCallback()
        }
    }

    private fun onRadioChecked(group: RadioGroup, checkedId: Int) {
        // An unknown id gives null; indexOfChild then returns -1, getTabAt returns null, and
        // nothing is selected.
        val view = group.findViewById<RadioButton>(checkedId)
        // Posting defers the tab switch to a later turn of the main loop, after the group has
        // finished dispatching its check change.
        Handler(Looper.getMainLooper()).post { selectTab(group, view) }
    }

    /**
     * The button's child position in the group is used as the tab index.
     */
    private fun selectTab(group: RadioGroup, it: RadioButton?) =
        binding.tabLayout.getTabAt(group.indexOfChild(it))?.select()

    private fun setFragmentEvents(
        fragment: EventsFragment,
        eventsList: ArrayList<DigitalPortDetailItemNew.Events>,
    ) {
        fragment.setEvents(eventsList)
    }

    private fun formatDates() {
        val formatter = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val from = formatter.format(fromCalendar.time)
        val to = formatter.format(toCalendar.time)
    }

    private fun populateTabs(list: ArrayList<DigitalPortDetailItemNew>) {
        for (i in list.indices) {
            // Fragments, titles and buttons are appended in list order, so page i and tab i both
            // show list[i].
            fragments.add(EventsFragment.newInstance())
            // Tab title: the date and the number of its events on separate lines
            tabTitles.add(
                """
                ${list[i].date}
                ${list[i].events.size}
                """.trimIndent(),
            )
            // A day whose date cannot be split gets no button, although its tab and fragment are
            // still added.
            addDateButton(list[i])
        }
        binding.viewPager.setPagingEnabled(false)
        // The adapter reads fragments and tabTitles directly, so both must be filled before it is
        // attached.
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(this)
        if (fragments.size > 0) {
            // ViewPager fires no page change for its initial page, so onPageSelected(0) is called
            // by hand, posted so it runs after the pager and tabs are set up. Checking button 0
            // then selects tab 0 through onRadioChecked.
            binding.viewPager.post { selectFirstPage() }
            binding.portDateGroup.check(radioButtons[0].id)
        }
    }

    private fun selectFirstPage() {
        onPageSelected(0)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * The fragment comes from the page position, and its events come from dataList at the tab
     * layout's selected position; setupWithViewPager keeps the selected tab and the page in step.
     */
    override fun onPageSelected(position: Int) {
        val index: Int = binding.tabLayout.selectedTabPosition
        val item: EventsFragment = fragments[position]
        setFragmentEvents(item, dataList[index].events)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Splits the date on single spaces and shows the first two pieces on two lines, so a date "X
     * Y" gives X above Y. A date with no space makes splitArr[1] throw; the catch only logs it,
     * and no button is added.
     */
    private fun addDateButton(dpdin: DigitalPortDetailItemNew) {
        val layout =
            LayoutInflater
                .from(this)
                .inflate(R.layout.lay_digital_port_detail_date, null)

        try {
            val splitArr =
                Regex(" ")
                    .split(dpdin.date, 0)
                    .toTypedArray()

            val rbPortDate = layout.findViewById<RadioButton>(R.id.rbPortDate)
            rbPortDate.text =
                """
                ${splitArr[0]}
                ${splitArr[1]}
                """.trimIndent()
            val params =
                RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            params.marginStart =
                resources
                    .getDimension(
                        R.dimen.digital_port_radio_button_margin,
                    ).toInt()
            rbPortDate.layoutParams = params
            // Ids run 0, 1, 2 in the order buttons are added.
            rbPortDate.id = radioButtons.size
            radioButtons.add(rbPortDate)
            binding.portDateGroup.addView(rbPortDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serves the prebuilt fragments and titles by position; the count follows fragments.size.
     */
    private inner class TabPagerAdapter(
        fm: FragmentManager,
    ) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

        override fun getItem(position: Int): Fragment = fragments[position]

        /**
         * FragmentPagerAdapter reuses a fragment the FragmentManager already holds, for example
         * after recreation, instead of calling getItem. Storing the returned instance makes later
         * setEvents calls reach the fragment actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragments[position] = it as EventsFragment }
    }
}
