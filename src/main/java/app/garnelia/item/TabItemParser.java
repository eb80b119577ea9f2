package app.garnelia.item;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;
import androidx.core.content.ContextCompat;

/**
 * A parser class for parsing tab item configurations from XML.
 * @param context The application context.
 * @param resId The resource ID of the XML file containing tab configurations.
 */
public final class TabItemParser {

    public final Context context; // Application context
    public final XmlResourceParser parser; // XML parser
    public float size, space; // Size and spacing for tab items

    /**
     * Constructor for TabItemParser.
     *
     * @param context The application context.
     * @param resId The resource ID of the XML file containing tab configurations.
     */
    public TabItemParser(@Nullable Context context, @XmlRes int resId) {
        this.context = context;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                this.parser = resources.getXml(resId);
                return;
            }
        }
        // Without a context or its resources, the parser field stays null.
        this.parser = null;
    }

    /**
     * Builds a tab item from the attributes of the parser's current element.
     *
     * @return The configured tab item.
     */
    @NonNull
    public final GarneLiaItem parseItem(XmlResourceParser parser) {
        GarneLiaItem tabItem;

        // The caller must position the parser on a start tag; otherwise getAttributeCount returns
        // -1 and no attribute is read.
        int attrCount = parser.getAttributeCount();

        Context context = this.context;
        if (context == null) {
            throw new NullPointerException();
        }
        tabItem = new GarneLiaItem(context);

        // Mask 31 zeroes everything, so colors stay 0 and the drawable stays null unless the
        // matching attributes appear.
        GarneLiaItemConfig itemConfig = new GarneLiaItemConfig(null, 0, 0, 0f, 0, 31);
        // size and space come from the fields, not from the XML; space is truncated, so 12.7
        // becomes 12.
        itemConfig.size = this.size;
        itemConfig.space = (int) this.space;

        for (int i = 0; i < attrCount; ++i) {
            String attrName = parser.getAttributeName(i);
            if (attrName == null) {
                // Unnamed attributes are skipped, and unknown names fall through the switch.
                continue;
            }
            switch (attrName) {
                case "activeColor":
                    itemConfig.activeColor = parseColor(parser, i);
                    break;

                case "inactiveColor":
                    itemConfig.inactiveColor = parseColor(parser, i);
                    break;

                case "drawable":
                    // Only resource references work; a literal attribute value yields id 0.
                    itemConfig.drawable = ContextCompat.getDrawable(context, parser.getAttributeResourceValue(i, 0));
                    break;
            }
        }

        // The config is applied once, after every attribute has been read.
        tabItem.setItemConfig(itemConfig);
        return tabItem;
    }

    /**
     * Parses a color value from the XML attribute.
     *
     * @param attrIndex The index of the attribute in the current element.
     * @return The parsed color value.
     */
    public final int parseColor(XmlResourceParser parser, int attrIndex) {
        Context context = this.context;
        if (context == null) {
            throw new NullPointerException();
        }
        // The attribute must reference a color resource; a literal value passes id 0.
        return ContextCompat.getColor(context, parser.getAttributeResourceValue(attrIndex, 0));
    }

    /**
     * Parses a dimension value from the XML attribute.
     *
     * @param attrIndex The index of the attribute in the current element.
     * @return The parsed dimension value.
     */
    public final float parseDimension(XmlResourceParser parser, int attrIndex) {
        Context context = this.context;
        if (context == null) {
            throw new NullPointerException();
        }
        // A literal value gives id 0, and getDimension throws Resources.NotFoundException for an
        // id that does not exist.
        int attrValue = parser.getAttributeResourceValue(attrIndex, 0);
        Resources resources = context.getResources();
        return resources.getDimension(attrValue);
    }
}
