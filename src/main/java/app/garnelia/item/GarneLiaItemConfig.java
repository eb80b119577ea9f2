package app.garnelia.item;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Configuration class for an animated tab item, holding properties that define its appearance.
 *
 * @property drawable The drawable resource for the tab item.
 * @property activeColor The color when the tab item is active.
 * @property inactiveColor The color when the tab item is inactive.
 * @property size The size of the tab item.
 * @property space The space between the tab item and other elements.
 */
public final class GarneLiaItemConfig {

    public Drawable drawable; // Drawable resource for the tab item
    public int activeColor; // Active state color
    public int inactiveColor; // Inactive state color
    public float size; // Size of the tab item
    public int space; // Space between the tab item and others

    /**
     * Constructor to initialize the value with default parameters
     */
    public GarneLiaItemConfig() {
        // 31 sets bits 1, 2, 4, 8 and 16, so every value falls back to zero; bit 1 is tested
        // nowhere.
        this(null, 0, 0, 0f, 0, 31);
    }

    /**
     * Constructor to initialize the tab item configuration.
     * The drawable always starts unset.
     *
     * @param drawable The drawable resource for the tab item.
     * @param activeColor The color when the tab item is active.
     * @param inactiveColor The color when the tab item is inactive.
     * @param size The size of the tab item.
     * @param space The space between the tab item and other elements.
     * @param defaultsMask Bits 2, 4, 8 and 16 make activeColor, inactiveColor, size and space fall back to zero.
     */
    public GarneLiaItemConfig(
            Drawable drawable,
            @ColorInt int activeColor,
            @ColorInt int inactiveColor,
            float size,
            int space,
            int defaultsMask) {
        // The drawable argument is ignored whatever the mask says; callers assign the field
        // afterwards.
        this.drawable = null;
        // With mask 6, activeColor and inactiveColor become 0, while size and space keep their
        // arguments.
        this.activeColor = (defaultsMask & 2) != 0 ? 0 : activeColor;
        this.inactiveColor = (defaultsMask & 4) != 0 ? 0 : inactiveColor;
        this.size = (defaultsMask & 8) != 0 ? 0f : size;
        this.space = (defaultsMask & 0x10) != 0 ? 0 : space;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GarneLiaItemConfig)) return false;
        GarneLiaItemConfig that = (GarneLiaItemConfig) other;
        // Objects.equals lets two configs with null drawables compare equal.
        return Objects.equals(drawable, that.drawable) &&
                activeColor == that.activeColor &&
                inactiveColor == that.inactiveColor &&
                Float.compare(size, that.size) == 0 &&
                space == that.space;
    }

    @Override
    public int hashCode() {
        // hashCode uses the same five fields as equals, so equal configs hash alike.
        int result = (drawable != null) ? drawable.hashCode() : 0;
        result = 31 * result + activeColor;
        result = 31 * result + inactiveColor;
        // floatToIntBits matches Float.compare: 0f and -0f differ, and NaN equals itself.
        result = 31 * result + Float.floatToIntBits(size);
        result = 31 * result + space;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "GarneLiaItemConfig(drawable=" + drawable +
                ", activeColor=" + activeColor +
                ", inactiveColor=" + inactiveColor +
                ", size=" + size +
                ", space=" + space +
                ")";
    }
}
