/*
 * Shows a two-tab information screen inside the base activity's frame: an "About Us" page whose
 * HTML is requested over HTTP for a WebView, and a "Services" page that lists fixed service
 * categories in an expandable list with one HTML block under each. onCreate inflates the layout,
 * stores the application object in the static app2, wires the header buttons and radio group, and
 * hands both fragments and their titles to a SectionsPagerAdapter on the ViewPager.
 * AboutUsFragment reads app2 when its view is built, so app2 must be assigned in onCreate before
 * the pager creates that view. Pressing back sends the user to HomeDashboardView and finishes this
 * activity.
 */
package com.cyrarel.blackstonemanagement;

import app.util.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0_2;
import androidx.viewpager.widget.ViewPager;

import app.ui.AboutTabListener;
import app.ui.ActionClickListener3;
import app.ui.RestClient;
import app.ui.SectionsPagerAdapter;
import app.ui.SwitchClickListener;
import input.TouchListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * After super.onCreate the window must hold a view with id frame_container, because this screen's
 * layout is inflated into it and every later lookup depends on that.
 */
public class AboutActivity extends BaseActivity {
    // Application instance shared with the fragments
    public static BlackstoneApp app2;

    /**
     * Built in onCreate from two parallel lists: index 0 is About Us and index 1 is Services, in
     * the order the lists are filled.
     */
    public SectionsPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_container);
        // Passing frameLayout as root attaches the inflated layout to it, so the activity's
        // findViewById calls below can reach its buttons, radio group and pager.
        getLayoutInflater().inflate(R.layout.activity_about, frameLayout);

        // Assign Application Helper
        getApplicationContext();
        // Kept in a static field because the nested static fragments hold no reference to this
        // activity instance; AboutUsFragment reads it to check the network and to build its HTTP
        // client.
        app2 = (BlackstoneApp) getApplicationContext();

        // attach listeners to UI buttons
        View btnLogin = (Button) findViewById(R.id.btn_login_gohome);
        // The casts to Button only check the view type; the results are held as plain Views, which
        // is all setOnClickListener needs.
        View btnDone = (Button) findViewById(R.id.btn_about_done);
        btnLogin.setOnClickListener(new SwitchClickListener(2, this));
        btnDone.setOnClickListener(new ActionClickListener3(3, this));

        // Configure the radio button listeners
        // Link the header view buttons to pager
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_groups);
        RadioButton opt1 = findViewById(R.id.btn_profile);
        // setSelected sets the view's selected state, which is separate from the checked state
        // that RadioGroup tracks and reports to its listener.
        opt1.setSelected(true);
        // AboutTabListener is given both this activity and the group, so checked changes in the
        // header reach the activity through it.
        radioGroup.setOnCheckedChangeListener(new AboutTabListener(this, radioGroup));

        // Create fragments for each context tab in view
        ArrayList<Fragment> tabs = new ArrayList<Fragment>(0);

        Fragment f0 = new AboutUsFragment();
        // Each fragment gets an empty arguments Bundle; neither fragment's code shown here reads
        // any arguments.
        f0.setArguments(new Bundle());
        tabs.add(f0);

        Fragment f1 = new ServicesFragment();
        f1.setArguments(new Bundle());
        tabs.add(f1);

        // Create titles for the tabs
        ArrayList<String> titles = new ArrayList<String>(0);
        // Titles are added in the same order as the fragments, so titles.get(i) labels
        // tabs.get(i); adding a tab means adding its title at the same position.
        titles.add("About Us");
        titles.add("Services");

        // Pager adapter and view pager
        pagerAdapter = new SectionsPagerAdapter(w(), tabs, titles);
        // This pager exists only because activity_about was inflated into frame_container above.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 10 keeps the page that is not shown created beside the
        // visible one, so its view is not destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setOnTouchListener(new TouchListener(1));
    }

    // Return to the home dashboard
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the dashboard is started explicitly, so the user lands
        // on HomeDashboardView rather than on whatever screen opened this one.
        Intent intent = new Intent(this, HomeDashboardView.class);
        // CLEAR_TOP removes any activities above an existing dashboard in the task, and SINGLE_TOP
        // with it delivers the intent to that existing instance instead of creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // finish takes this screen off the back stack, so pressing back on the dashboard does not
        // return here.
        finish();
    }

    /**
     * Builds its view from fragment_about_us and starts an asynchronous GET; AboutUsCallback is
     * given the WebView, the only view the reply can reach.
     */
    public static class AboutUsFragment extends androidx.fragment.app.u_2 {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.fragment_about_us, container, false);

            WebView aboutHtml = (WebView) view.findViewById(R.id.aboutHtml);

            // Precondition: AboutActivity.onCreate has already set the static app2 before the
            // pager builds this view.
            if (app2.isNetworkAvailable()) {
                // Make a new local okHttp client and configure its time out
                OkHttpClient.Builder builder = e0_2.p(app2);
                // The three-minute connect and read timeouts apply only to this client; the
                // builder comes from e0_2.p(app2) and the client from e0_2.q.
                OkHttpClient client = e0_2.q(builder
                        .connectTimeout(3, TimeUnit.MINUTES)
                        .readTimeout(3, TimeUnit.MINUTES));

                // Generate the API callback response handler
                AboutUsCallback cb = new AboutUsCallback(aboutHtml);
                Request req = RestClient.buildGetRequest("https://www.blackstoneamoffice.com/api/appdata.aspx?Request_Type=GetMiscInfo&Type=Aboutus", null);
                // enqueue returns at once and runs the call on OkHttp's own threads, so
                // onCreateView does not wait for the network and the WebView starts empty; the
                // reply or a failure goes to the callback.
                client.newCall(req).enqueue(cb);
            } else {
                // Without a network no request is made; the dialog is shown and the view is still
                // returned, leaving the WebView blank.
                DialogUtils.showCloseDialog(l(), "Connectivity Error", "There seems to be a connectivity issue.");
            }

            return view;
        }
    }

    /**
     * Builds the Services page entirely from text held in this class: seven category names become
     * the groups of an expandable list, and each group's children come from one string array.
     */
    public static class ServicesFragment extends androidx.fragment.app.u_2 {
        // Internal tracking helpers
        public ArrayList categories;
        /**
         * Scratch slot that loadSections fills and that onCreateView reads right after each call;
         * it holds the list for the category currently being processed.
         */
        public ArrayList currentSections;
        /**
         * LinkedHashMap keeps insertion order, so its keys come out in the same order as
         * categories.
         */
        public LinkedHashMap sectionsByCategory;

        // Layout helpers for list view configuration
        public ExpandableListView sectionList;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_services, container, false);

            // Configure list data
            categories = new ArrayList<String>();
            // The order of these names is the order of the groups on screen, and each name must
            // match the strings compared in the loop below exactly.
            categories.add("Amenities Management");
            categories.add("Association Management");
            categories.add("Commercial Management");
            categories.add("Facilities Management");
            categories.add("Multi Family Management");
            categories.add("Residential Management");
            categories.add("Retail Management");

            // Define list sections by category
            String[] amenities = { "<div><p>Blackstones Amenities experience is second to none! We continue to refine" +
                    "the operating systems and procedures that power our projects, resulting in" +
                    "facilities that run smoothly and effortlessly. From staff training to pool" +
                    "maintenance and repair, we leave nothing to chance. Our extensive list of" +
                    "prestigious clients has an average retention of over five years! A proven" +
                    "track record of success that allows you to feel confident that you can" +
                    "trust your amenity management responsibilities to Blackstone.</p><h5>WE PROVIDE AMENITY MANAGEMENT SERVICES FOR:</h5>" +
                    "<p>* Luxury Residential Fitness Centers &amp; Spas<br>* Corporate Wellness Centers<br>* Resort/Hotel Spas & Fitness Centers<br>* Community Clubhouses</p>" +
                    "<h5>Services Include:</h5><p>* Supervision of all facets of daily operations<br>* Signature Day Spa services<br>* Comprehensive Fitness Offerings<br>* Social Programming<br>* Targeted Wellness Programs<br>* Pool Management<br>* Concierge Services</p>" };
            // Each category array holds a single HTML string, so every group gets exactly one
            // child; more strings in an array would give that group more children.
            String[] association = { "<div><p>At Blackstone Management, we know that a lot of work goes into managing successful" +
                    " associations (HOA Management). That&rsquo;s why we put our expertise, knowledge and resources to work " +
                    "for you everyday.</p><p>To begin, we introduce your association to innovative programs that can save time and money. Then, we help you to find the " +
                    "right vendors to partner with to meet your associations special needs. From there, we assemble an account team just for you with experts to assist in " +
                    "overseeing operations and financial matters, managing staff and maintenance needs, creating community newsletters and websites, and so much more!</p>" +
                    "<p>Take your community to the next level by calling us today for a free quote on HOA Management services.</p></div>" };
            String[] commercial = { "<div><p>Blackstone is a quality-driven operator that manages each property with professionalism, efficiency, and attention to detail. We " +
                    "encourage assertive collaboration among operations, accounting, leasing, and asset management personnel. This professional environment ensures that tenant " +
                    "satisfaction and value creation are at the forefront of our ongoing decision-making.</p><p>With an in-house team of management specialists overseeing every aspect of property operations " +
                    "from engineering, maintenance, and security to accounting and financial reporting Blackstone&rsquo;s investment partners benefit from our experience and marketplace relationships. We are " +
                    "able to leverage economies of scale through portfolio bidding and obtain better pricing through deep vendor relationships. Most significantly, the free flow of information from on-site " +
                    "personnel to our senior management team is essential to addressing immediate and long-term issues.</p><p>Blackstone provides property management services, supporting clients who benefit from our asset knowledge and market depth. Just as we do with our " +
                    "investment partners, Blackstone takes a collaborative approach to these assignments, offering our clients strategic counsel and expertise as they implement their investment plans. " +
                    "Furthermore, our internal integration of investment management and property management teams provides clients our strategic perspective as an owner.</p></div" };
            String[] facilities = { "<div><p>In an ideal world, real estate executives manage facilities that operate flawlessly, freeing them to focus on real estate strategies that " +
                    "contribute to broader business and financial goals. In reality, many spend much of their work day managing routine facility management and maintenance tasks.</p>" +
                    "<p>As a full service facilities management company, we know that the ideal can be real. We&rsquo;ve shown some of the worlds best-known companies and institutions how to operate " +
                    "facilities with maximum efficiency, safety and employee comfort and dramatically reduce costs in the process. Our facility management services typically show clients a 20 percent " +
                    "or more drop in their overall facility operating expenses.</p><p>What&rsquo;s more, we expose our clients to all the best practices we&rsquo;ve honed while managing office, industrial, " +
                    "technical, manufacturing, critical environments and one-of-a-kind facilities on five continents often for the same company. Our facility management professionals will apply their " +
                    "hands-on experience to drive maximum value and efficiency in your commercial property portfolio.</p></div>" };
            String[] multiFamily = { "<div><p>When you invest in rental property, the last thing you want to worry about is the quality of your property management team. When you partner" +
                    " with Blackstone Management, you will have an experienced team that understands the unique needs of apartment communities. We will manage your multi-family property " +
                    "with the skill, experience and customer service it takes to meet the expectations of owners and residents alike.</p><p>Blackstone Management can help you increase your " +
                    "cash flow and ROI via our proven management systems.</p><h5>SERVICES WE PROVIDE:</h5><ul style=\\\"margin-left: 20px;\\\"><li>Local Market Knowledge and Expertise</li>" +
                    "<li>Attend all Required Owner Classes and Registrations on Behalf of our Owners</li>" +
                    "<li>Property Specific Website for Tenants</li><li>Aggressive Marketing and Advertising Campaigns</li><li>Full Application Process and Tenant Screening</li>" +
                    "<li>Production and Execution of All Lease Agreements, Contracts, Addendums</li><li>Staff Management: Resident Managers, Leasing Agents, and Maintenance Personnel</li>" +
                    "<li>Online Rent Payment Options and Maintenance Requests for Tenants</li><li>Quick Disbursements and Direct Deposit of Owner Rental Proceeds</li>" +
                    "<li>Collection and Retention of Tenant Security Deposits in Trust Accounts</li><li>Online Owner Access to Financials, Maintenance, and Reporting</li>" +
                    "<li>Monthly Independent CPA Audits on all Owner Trust Accounts</li><li>Audited Year-End Financials &amp; Owner 1099 Preparation</li>" +
                    "<li>Routine Internal and External Property Inspections</li><li>24/7 Maintenance and Emergency Services</li><li>Professional Remodel Services</li>" +
                    "<li>Eviction &amp; Writ of Possession Services</li><li>National Collections Presence</li><li>Risk Mitigation Policies and Procedures</li><li>Building Repairs and Routine Maintenance</li><li>Landscaping</li></ul></div>" };
            String[] residential = { "<div><p>As a full-service property management firm, we offer the most comprehensive and cost effecative management solution in the industry for" +
                    " residential property management. We have established a higher standard for the property management industry by incorporating innovative processes and systems " +
                    "which are managed by a professional and well-trained staff of experienced managers, maintenance technicians, and high level accountants.</p><p><i>Here are just a " +
                    "few of the many services we provide:</i></p><h5>Comprehensive Marketing &amp; Advertising Program</h5><p>Blackstone Management spends thousands of dollars every month on" +
                    " advertising our vacancies. We have negotiated exclusive contracts with major advertising providers to ensure top placement and frequency. As a result, we take hundreds " +
                    "of calls daily from prospective tenants and we lease properties much faster than our competitors.</p><h5>Rigorous Credit, Income, and Criminal Screening</h5><p>Blackstone " +
                    "Management makes every effort to find tenants who will pay rent timely and will take good care of your property. We require all applicants to verify their income to " +
                    "ensure they can afford the rent. We also run criminal background and credit background checks on everyone who is over the age of 18 in the home. We follow all federal " +
                    "and state real estate regulations to ensure you are in full compliance.</p><h5>Routine Inspections</h5><p>We inspect all properties we manage on a regular basis to " +
                    "ensure they are being well maintained by the tenants. These inspections are done by qualified home inspectors who will inform you of any issues that need to be addressed. " +
                    "We will also update you if we find any issues with the properties plumbing, furnace, water heaters, air conditioners, or any other mechanical systems as well as appliances.</p>" +
                    "<h5>Online Accounting and Financial Reporting</h5><p>Blackstone Management utilizes a web-based property management system. We provide numerous reports including tenant rental payment history, " +
                    "work order history, property history, and financial statements. Our system provides you, the owner, with access to the information you need, when you need it.</p>" +
                    "<h5>Maintenance Coordination</h5><p>In addition to saving you time and money through our management services, Blackstone Management provides high quality and timely maintenance on your property. " +
                    "Our in-house maintenance staff and preferred vendor relationships will save you time and money as well as ensure the repairs are done in a professional manner. In order to protect your property " +
                    "and ensure your tenants are taken care of, our maintenance department is available 24-hours a day, 7 days a week, including all of our emergency services.</p><h5>Rent Collections</h5>" +
                    "<p>Our collection processes are professional but tough and we are very diligent in collecting your rent in a timely manner. We set the expectation early on so that the tenants understand " +
                    "that their rent must be paid on time. In addition, as the rent payments come in, the funds are quickly disbursed to you through electronic direct deposit or a standard check.</p>" +
                    "<h5>Complete Eviction and Possession Services</h5><p>We follow proven and standard practices when it comes to collecting rent. However, in the event a tenant can no longer meet their rental " +
                    "obligation, we will handle the eviction process swiftly. Our staff is knowledgeable in state and local Landlord and Tenant laws. If rents are not paid on time, we initiate the legal steps necessary.</p></div>" };
            String[] retail = { "<div><p>Shoppers change preferences and retailers change strategies. But we never waver in our commitment to providing industry-leading real " +
                    "estate services for retail assets.</p><p>As a leader in the retail industry, Blackstone Management offers unparalleled knowledge and experience. " +
                    "Our specialists provide comprehensive retail services built on a platform to exceed the expectations of our owner, investor and occupier clients. " +
                    "We know that retail offerings and client\u2019s needs are constantly changing, that is why we offer a flexible, customized plan that will ensure that " +
                    "together, we will maximize the highest potential of your asset or portfolio.</p></div>" };

            // Configure section data by category
            sectionsByCategory = new LinkedHashMap<String, ArrayList>();
            // The loop iterates the categories list rather than the map, so the map is filled in
            // display order; each pass picks the matching array, loadSections leaves a new list in
            // currentSections, and that list is stored under the category.
            Iterator<String> catIter = categories.iterator();
            while (catIter.hasNext()) {
                // Get next category and load associative content
                String category = catIter.next();
                // The content array is chosen by exact, case-sensitive comparison with the
                // category name.
                if (category.equals("Amenities Management"))            { loadSections(amenities);
                } else if (category.equals("Association Management"))   { loadSections(association);
                } else if (category.equals("Commercial Management"))    { loadSections(commercial);
                } else if (category.equals("Facilities Management"))    { loadSections(facilities);
                } else if (category.equals("Multi Family Management"))  { loadSections(multiFamily);
                } else if (category.equals("Residential Management"))   { loadSections(residential);
                } else { category.equals("Retail Management");            loadSections(retail); }

                // Store the loaded sections under the category
                sectionsByCategory.put(category, currentSections);
            }

            // Bind the list view
            sectionList = (ExpandableListView) view.findViewById(R.id.expandable_list);

            // Create and assign adapter
            final GroupedListAdapter adapter = new GroupedListAdapter();
            // All three adapter fields are assigned before setAdapter, so the list has complete
            // data when it first lays out its groups.
            adapter.activity = l();
            // The keys of childrenMap and the entries of groupNames come from the same category
            // strings, so every group name has a matching list of children.
            adapter.childrenMap = sectionsByCategory;
            adapter.groupNames = categories;
            sectionList.setAdapter(adapter);

            // Assign further UI configurations
            sectionList.setDivider(null);
            // These metrics, filled from the default display, give the full screen width in pixels
            // for the indicator bounds below.
            DisplayMetrics metrics = new DisplayMetrics();
            l().getWindowManager().getDefaultDisplay().getMetrics(metrics); // Get device width and snap indicator icon to right side
            // 35 dp is converted to pixels with rounding (35 times density plus 0.5, truncated)
            // and subtracted from the width; for example 1080 px at density 3.0 gives 105.5,
            // truncated to 105, so the left bound is 975.
            int width = metrics.widthPixels - ((int)(35.0f * q().getDisplayMetrics().density + 0.5f));
            // 5 dp is converted the same way: 15.5 truncates to 15 at density 3.0, giving a right
            // bound of 1065, so the group indicator sits in a 90 px slot near the right edge.
            int width2 = metrics.widthPixels - ((int)(5.0f * q().getDisplayMetrics().density + 0.5f));
            sectionList.setIndicatorBounds(width, width2);
            sectionList.setOnChildClickListener(new ConsumeChildClickListener());

            return view;
        }

        /**
         * Copies each string of content, in order, into a new list assigned to currentSections; an
         * empty array gives an empty list, so that group would have no children.
         */
        public final void loadSections(final String[] content) {
            // A fresh list on each call lets every put in onCreateView store a separate list;
            // reusing one list would give every category the same children.
            currentSections = new ArrayList<String>();
            for (String section : content) {
                currentSections.add(section);
            }
        }
    }
}
