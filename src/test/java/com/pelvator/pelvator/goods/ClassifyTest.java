/*
 * Opens ClassifyActivity on category 2 and checks that the left list of categories and the right
 * list of goods follow the choice, and that a goods row opens its details.
 */
package com.pelvator.pelvator.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pelvator.pelvator.R;
import com.pelvator.pelvator.activity.ClassifyActivity;
import com.pelvator.pelvator.activity.GoodsDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClassifyTest extends GoodsTestCase {

    @Test
    public void chosenCategoryShowsItsGoodsAndOpensOne() throws Exception {
        ClassifyActivity screen = start(ClassifyActivity.class, "category_id", "2");
        RecyclerView left = screen.findViewById(R.id.classsfy_left_recycler);
        RecyclerView right = screen.findViewById(R.id.classsfy_right_recycler);
        // Category 2 loads one goods row, and choosing the second category reloads the right list
        // with two rows.
        await(() -> size(right) == 1);
        assertEquals("时令蔬菜", text(row(left, 0), R.id.item_classify_left_name));
        assertEquals("有机西兰花", text(row(right, 0), R.id.item_classify_name));
        assertEquals("¥9.9", text(row(right, 0), R.id.tvPrice));

        click(row(left, 1));
        await(() -> size(right) == 2);
        assertEquals("红富士苹果", text(row(right, 0), R.id.item_classify_name));

        // The second goods row opens GoodsDetailsActivity with the seller, shop and goods ids as
        // extras.
        click(row(right, 1));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("sellerId"));
        assertEquals("1", opened.getStringExtra("shop_id"));
        assertEquals("2", opened.getStringExtra("id"));
    }
}
