/*
 * Caches every view of one comment row so binding code can fill the row without searching the view
 * tree again. The row has a top comment, three child slots and three reply slots under each child.
 * Every slot has a text view, an author view and a layout, found by parallel ids. Each declared
 * type must match the view behind its id, or the cast throws ClassCastException when the holder is
 * built.
 */
package app.trending.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelnerel.trending.R

/*
* View Holder class to hold all Text views and layouts for a Reddit comment row item
* */

class CommentViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs once, when the holder is built, so rebinding a recycled row reuses these
     * references. The properties are non-null, so a row layout missing any of these ids throws a
     * NullPointerException here instead of later during binding.
     */
    @JvmField val commentTv : TextView = view.findViewById(R.id.title_tv)
    /**
     * The property names differ from the ids: commentTv reads title_tv, and each childNTv reads
     * titleChildN_tv.
     */
    @JvmField val child1Tv : TextView = view.findViewById(R.id.titleChild1_tv)
    @JvmField val child2Tv : TextView = view.findViewById(R.id.titleChild2_tv)
    @JvmField val child3Tv : TextView = view.findViewById(R.id.titleChild3_tv)
    /**
     * The sub-child views are numbered 1_1 to 3_3, which gives three entries for each of the three
     * child views and nine in all.
     */
    @JvmField val reply1_1Tv : TextView = view.findViewById(R.id.titleSubChild1_1_tv)
    /**
     * The first digit names the child and the second the reply under it, so reply1_2Tv is the
     * second reply under child 1.
     */
    @JvmField val reply1_2Tv : TextView = view.findViewById(R.id.titleSubChild1_2_tv)
    @JvmField val reply1_3Tv : TextView = view.findViewById(R.id.titleSubChild1_3_tv)
    @JvmField val reply2_1Tv : TextView = view.findViewById(R.id.titleSubChild2_1_tv)
    @JvmField val reply2_2Tv : TextView = view.findViewById(R.id.titleSubChild2_2_tv)
    @JvmField val reply2_3Tv : TextView = view.findViewById(R.id.titleSubChild2_3_tv)
    @JvmField val reply3_1Tv : TextView = view.findViewById(R.id.titleSubChild3_1_tv)
    @JvmField val reply3_2Tv : TextView = view.findViewById(R.id.titleSubChild3_2_tv)
    @JvmField val reply3_3Tv : TextView = view.findViewById(R.id.titleSubChild3_3_tv)
    /**
     * The author views repeat the title's shape of one main view, three children and nine
     * sub-children, so the two sets match name for name.
     */
    @JvmField val commentInfoTv : TextView = view.findViewById(R.id.titleAuthor_tv)
    /**
     * Each Info property reads the titleAuthor id matching its text view, so child1InfoTv pairs
     * with child1Tv.
     */
    @JvmField val child1InfoTv : TextView = view.findViewById(R.id.titleAuthorChild1_tv)
    @JvmField val child2InfoTv : TextView = view.findViewById(R.id.titleAuthorChild2_tv)
    @JvmField val child3InfoTv : TextView = view.findViewById(R.id.titleAuthorChild3_tv)
    /**
     * Reply author views carry the same digits as the reply text views, so reply1_1InfoTv pairs
     * with reply1_1Tv.
     */
    @JvmField val reply1_1InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild1_1_tv)
    @JvmField val reply1_2InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild1_2_tv)
    @JvmField val reply1_3InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild1_3_tv)
    @JvmField val reply2_1InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild2_1_tv)
    @JvmField val reply2_2InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild2_2_tv)
    @JvmField val reply2_3InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild2_3_tv)
    @JvmField val reply3_1InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild3_1_tv)
    @JvmField val reply3_2InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild3_2_tv)
    @JvmField val reply3_3InfoTv : TextView = view.findViewById(R.id.titleAuthorSubChild3_3_tv)
    /**
     * Containers are held only for the title views. The author text views have no layout of their
     * own here.
     */
    val titleLayout : LinearLayout = view.findViewById(R.id.title_ll)
    @JvmField val child1Layout : LinearLayout = view.findViewById(R.id.titleChild1_ll)
    @JvmField val child2Layout : LinearLayout = view.findViewById(R.id.titleChild2_ll)
    @JvmField val child3Layout : LinearLayout = view.findViewById(R.id.titleChild3_ll)
    /**
     * Reply layouts use the same digits as the reply text views, so reply1_1Layout pairs with
     * reply1_1Tv.
     */
    @JvmField val reply1_1Layout : LinearLayout = view.findViewById(R.id.titleSubChild1_1_ll)
    @JvmField val reply1_2Layout : LinearLayout = view.findViewById(R.id.titleSubChild1_2_ll)
    @JvmField val reply1_3Layout : LinearLayout = view.findViewById(R.id.titleSubChild1_3_ll)
    @JvmField val reply2_1Layout : LinearLayout = view.findViewById(R.id.titleSubChild2_1_ll)
    @JvmField val reply2_2Layout : LinearLayout = view.findViewById(R.id.titleSubChild2_2_ll)
    @JvmField val reply2_3Layout : LinearLayout = view.findViewById(R.id.titleSubChild2_3_ll)
    @JvmField val reply3_1Layout : LinearLayout = view.findViewById(R.id.titleSubChild3_1_ll)
    @JvmField val reply3_2Layout : LinearLayout = view.findViewById(R.id.titleSubChild3_2_ll)
    /**
     * With this last lookup, building a holder has made 39 findViewById calls: 13 for title views,
     * 13 for author views and 13 for layouts.
     */
    @JvmField val reply3_3Layout : LinearLayout = view.findViewById(R.id.titleSubChild3_3_ll)
}
