/*
 * Scroll listener with two behaviours, picked by type. Type 0 drives paging for HomeFragment: on
 * each downward scroll it stores three counts in the fragment. When the fragment is not already
 * loading and the end is reached, it increments currentPage, sets isLoading and launches
 * HomeRefreshCoroutine type 1, and the transaction collectors clear isLoading again. Any other
 * type treats the target as an o0.q_2 and recomputes its fields from the RecyclerView's scroll
 * offsets and ranges.
 */
package app.home.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetia.qram.feature.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final int type;
    /**
     * Cast to HomeFragment or o0.q_2 depending on type, so a mismatched pair fails with
     * ClassCastException on the first scroll.
     */
    public final Object target;

    public HomeScrollListener(Object obj, int i7) {
        this.type = i7;
        this.target = obj;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i7, int i8) {
        switch (this.type) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only downward scrolls (dy above zero) with a LinearLayoutManager are considered,
                // so other layout managers never trigger paging.
                if (i8 > 0 && (layoutManager instanceof LinearLayoutManager)) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    homeFragment.selectedYear = Integer.valueOf(linearLayoutManager.v());
                    RecyclerView recyclerView2 = linearLayoutManager.b;
                    RecyclerView.Adapter adapter = recyclerView2 != null ? recyclerView2.getAdapter() : null;
                    // The item count is 0 when no adapter is found.
                    homeFragment.selectedCategory = Integer.valueOf(adapter != null ? adapter.getItemCount() : 0);
                    homeFragment.selectedMonth = Integer.valueOf(linearLayoutManager.F0());
                    if (!homeFragment.isLoading) {
                        Integer num = homeFragment.selectedYear;
                        Intrinsics.checkNotNull(num);
                        int intValue = num;
                        Integer num2 = homeFragment.selectedMonth;
                        Intrinsics.checkNotNull(num2);
                        // For example, if v() returns 12 and F0() returns 8, the sum is 20, so the
                        // next page is requested with 20 or 19 items but not with 21.
                        int intValue2 = intValue + num2;
                        Integer num3 = homeFragment.selectedCategory;
                        Intrinsics.checkNotNull(num3);
                        // Reached the end of the list: request the next page
                        if (intValue2 >= num3.intValue()) {
                            // isLoading is set before launching, so further scroll events skip
                            // paging until a collector clears it.
                            homeFragment.currentPage++;
                            homeFragment.isLoading = true;
                            homeFragment.launchCollect(Lifecycle.State.STARTED, new HomeRefreshCoroutine(homeFragment, null, 1));
                        }
                    }
                }
                return;
            default:
                // Recomputes the fast scroller's thumb sizes and positions
                o0.q_2 scroller = (o0.q_2) this.target;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int minimumRange = scroller.a;
                int verticalRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                // Vertical handling is needed only when verticalRange exceeds height and height is
                // at least minimumRange; for example, height 1000, minimumRange 50 and
                // verticalRange 4000 give true.
                scroller.t = verticalRange - height > 0 && height >= minimumRange;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                boolean needHorizontal;
                if (horizontalRange - width > 0 && width >= minimumRange) {
                    needHorizontal = true;
                } else {
                    needHorizontal = false;
                }
                scroller.u = needHorizontal;
                boolean needVertical = scroller.t;
                // When neither direction applies, f(0) is called only if v is not already 0.
                if (!needVertical && !needHorizontal) {
                    if (scroller.v != 0) {
                        scroller.f(0);
                    }
                } else {
                    if (needVertical) {
                        float f = height;
                        // For example, height 1000, verticalOffset 1000 and verticalRange 4000
                        // give l = (500 + 1000) * 1000 / 4000 = 375 and k = min(1000, 1000000 /
                        // 4000) = 250; verticalRange is positive here because it exceeds height.
                        scroller.l = (int) ((f / 2.0F + verticalOffset) * f / verticalRange);
                        scroller.k = Math.min(height, height * height / verticalRange);
                    }
                    if (scroller.u) {
                        float f = width;
                        scroller.o = (int) ((f / 2.0F + horizontalOffset) * f / horizontalRange);
                        // Same calculation on the horizontal axis, stored in o and n.
                        scroller.n = Math.min(width, width * width / horizontalRange);
                    }
                    int state = scroller.v;
                    // f(1) is called only when v is 0 or 1, and any other value of v is left as it
                    // is.
                    if (state == 0 || state == 1) {
                        scroller.f(1);
                    }
                }
                return;
        }
    }
}
