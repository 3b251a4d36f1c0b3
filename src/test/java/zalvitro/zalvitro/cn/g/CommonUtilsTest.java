/*
 * Pins the text and check helpers of CommonUtils to fixed inputs and expected outputs. Each test
 * is a table of cases checked in order, so the first mismatch names its input.
 */
package zalvitro.zalvitro.cn.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void formatMinutes() {
        // 1505.7 minutes splits as 1440 + 60 + 5, which gives one day, one hour and five minutes,
        // and the fraction is dropped. Zero parts are left out rather than written, as "60" and
        // "1440" show.
        assertEquals("1天1小时5分钟", CommonUtils.formatMinutes("1505.7"));
        assertEquals("1小时", CommonUtils.formatMinutes("60"));
        assertEquals("1天", CommonUtils.formatMinutes("1440"));
        assertEquals("1小时5分钟", CommonUtils.formatMinutes("65"));
        // 59.9 is cut down to 59 minutes, not rounded up to an hour. Below one minute the input
        // comes back as given, except that "0.0" becomes "0".
        assertEquals("59分钟", CommonUtils.formatMinutes("59.9"));
        assertEquals("0", CommonUtils.formatMinutes("0.0"));
        assertEquals("0.5", CommonUtils.formatMinutes("0.5"));
    }

    @Test
    public void directionTextAtSectorEdges() {
        // Each pair is the last degree of one sector and the first of the next, so a bound moved
        // by one fails. North takes both -1 and 339 and up. South-east runs 113 to 156 and south
        // runs 157 to 202.
        int[] degrees = {-1, 22, 23, 67, 68, 112, 113, 156, 157, 202, 203, 247, 248, 292, 293, 338, 339};
        String[] texts = {"北", "北", "东北", "东北", "东", "东", "东南", "东南", "南", "南", "西南", "西南",
                "西", "西", "西北", "西北", "北"};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals("at " + degrees[i], texts[i], CommonUtils.getDirectionText(degrees[i]));
        }
    }

    @Test
    public void directionIconAtSectorEdges() {
        // These are the same edges as the text test, so icon sectors and text sectors must move
        // together.
        int[] degrees = {-1, 22, 23, 67, 68, 112, 113, 156, 157, 202, 203, 247, 248, 292, 293, 338, 339};
        int[] icons = {R.drawable.icon_car_north, R.drawable.icon_car_north, R.drawable.icon_car_north_east,
                R.drawable.icon_car_north_east, R.drawable.icon_car_east, R.drawable.icon_car_east,
                R.drawable.icon_car_south_east, R.drawable.icon_car_south_east, R.drawable.icon_car_south,
                R.drawable.icon_car_south, R.drawable.icon_car_south_west, R.drawable.icon_car_south_west,
                R.drawable.icon_car_west, R.drawable.icon_car_west, R.drawable.icon_car_north_west,
                R.drawable.icon_car_north_west, R.drawable.icon_car_north};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals("at " + degrees[i], icons[i], CommonUtils.getDirectionIcon(degrees[i]));
        }
    }

    @Test
    public void isPhoneNumber() {
        // Only eleven digits with a leading 1 pass. The area-code form, a leading 2, ten digits,
        // twelve digits and a leading space all fail.
        assertTrue(CommonUtils.isPhoneNumber("13910000000"));
        assertFalse(CommonUtils.isPhoneNumber("010-1234"));
        assertFalse(CommonUtils.isPhoneNumber("23910000000"));
        assertFalse(CommonUtils.isPhoneNumber("1391000000"));
        assertFalse(CommonUtils.isPhoneNumber("139100000000"));
        assertFalse(CommonUtils.isPhoneNumber(" 13910000000"));
    }

    @Test
    public void isEmptyString() {
        // null, the empty string and the literal text "null" count as empty. A lone space does
        // not, so nothing is trimmed.
        assertTrue(CommonUtils.isEmptyString(null));
        assertTrue(CommonUtils.isEmptyString(""));
        assertTrue(CommonUtils.isEmptyString("null"));
        assertFalse(CommonUtils.isEmptyString(" "));
        assertFalse(CommonUtils.isEmptyString("a"));
    }
}
