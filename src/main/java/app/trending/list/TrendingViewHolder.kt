package app.trending.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelnerel.trending.R

/*
* View Holder class to hold all Text views and layouts for Trending Articles row item
* */

class TrendingViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs once, when the holder is built, so rebinding a recycled row reuses these
     * references. The properties are non-null, so a row layout missing any of these ids throws a
     * NullPointerException here instead of later during binding.
     */
    val titleText : TextView = view.findViewById(R.id.title_tv)
    val titleChild1Text : TextView = view.findViewById(R.id.titleChild1_tv)
    val titleChild2Text : TextView = view.findViewById(R.id.titleChild2_tv)
    val titleChild3Text : TextView = view.findViewById(R.id.titleChild3_tv)
    /**
     * The sub-child views are numbered 1_1 to 3_3, which gives three entries for each of the three
     * child views and nine in all.
     */
    val titleSubChild1_1Text : TextView = view.findViewById(R.id.titleSubChild1_1_tv)
    val titleSubChild1_2Text : TextView = view.findViewById(R.id.titleSubChild1_2_tv)
    val titleSubChild1_3Text : TextView = view.findViewById(R.id.titleSubChild1_3_tv)
    val titleSubChild2_1Text : TextView = view.findViewById(R.id.titleSubChild2_1_tv)
    val titleSubChild2_2Text : TextView = view.findViewById(R.id.titleSubChild2_2_tv)
    val titleSubChild2_3Text : TextView = view.findViewById(R.id.titleSubChild2_3_tv)
    val titleSubChild3_1Text : TextView = view.findViewById(R.id.titleSubChild3_1_tv)
    val titleSubChild3_2Text : TextView = view.findViewById(R.id.titleSubChild3_2_tv)
    val titleSubChild3_3Text : TextView = view.findViewById(R.id.titleSubChild3_3_tv)
    /**
     * The author views repeat the title's shape of one main view, three children and nine
     * sub-children, so the two sets match name for name.
     */
    val titleAuthorText : TextView = view.findViewById(R.id.titleAuthor_tv)
    val titleAuthorChild1Text : TextView = view.findViewById(R.id.titleAuthorChild1_tv)
    val titleAuthorChild2Text : TextView = view.findViewById(R.id.titleAuthorChild2_tv)
    val titleAuthorChild3Text : TextView = view.findViewById(R.id.titleAuthorChild3_tv)
    val titleAuthorSubChild1_1Text : TextView = view.findViewById(R.id.titleAuthorSubChild1_1_tv)
    val titleAuthorSubChild1_2Text : TextView = view.findViewById(R.id.titleAuthorSubChild1_2_tv)
    val titleAuthorSubChild1_3Text : TextView = view.findViewById(R.id.titleAuthorSubChild1_3_tv)
    val titleAuthorSubChild2_1Text : TextView = view.findViewById(R.id.titleAuthorSubChild2_1_tv)
    val titleAuthorSubChild2_2Text : TextView = view.findViewById(R.id.titleAuthorSubChild2_2_tv)
    val titleAuthorSubChild2_3Text : TextView = view.findViewById(R.id.titleAuthorSubChild2_3_tv)
    val titleAuthorSubChild3_1Text : TextView = view.findViewById(R.id.titleAuthorSubChild3_1_tv)
    val titleAuthorSubChild3_2Text : TextView = view.findViewById(R.id.titleAuthorSubChild3_2_tv)
    val titleAuthorSubChild3_3Text : TextView = view.findViewById(R.id.titleAuthorSubChild3_3_tv)
    /**
     * Containers are held only for the title views. The author text views have no layout of their
     * own here.
     */
    val titleLayout : LinearLayout = view.findViewById(R.id.title_ll)
    val titleChild1Layout : LinearLayout = view.findViewById(R.id.titleChild1_ll)
    val titleChild2Layout : LinearLayout = view.findViewById(R.id.titleChild2_ll)
    val titleChild3Layout : LinearLayout = view.findViewById(R.id.titleChild3_ll)
    val titleSubChild1_1Layout : LinearLayout = view.findViewById(R.id.titleSubChild1_1_ll)
    val titleSubChild1_2Layout : LinearLayout = view.findViewById(R.id.titleSubChild1_2_ll)
    val titleSubChild1_3Layout : LinearLayout = view.findViewById(R.id.titleSubChild1_3_ll)
    val titleSubChild2_1Layout : LinearLayout = view.findViewById(R.id.titleSubChild2_1_ll)
    val titleSubChild2_2Layout : LinearLayout = view.findViewById(R.id.titleSubChild2_2_ll)
    val titleSubChild2_3Layout : LinearLayout = view.findViewById(R.id.titleSubChild2_3_ll)
    val titleSubChild3_1Layout : LinearLayout = view.findViewById(R.id.titleSubChild3_1_ll)
    val titleSubChild3_2Layout : LinearLayout = view.findViewById(R.id.titleSubChild3_2_ll)
    val titleSubChild3_3Layout : LinearLayout = view.findViewById(R.id.titleSubChild3_3_ll)
}
