/*
 * Turns the product list's filter selections into a query string, and maps badge codes to drawable
 * names and headings. getFilterString starts from the helper bean's previously applied filter
 * string and sets its fsrc value aside. It then walks the filter list and the category list. Each
 * selected item is appended as key=id, and every item, selected or not, is cut out of the
 * carried-over string through getSplitString, so it is neither duplicated nor kept after it has
 * been cleared. What remains of the old string and the merged fsrc list are appended last, while
 * tracking mode builds a comma-separated label list instead.
 */
package com.fenvovel.utils;

import android.content.Context;
import android.net.Uri;

import com.fenvovel.bean.MetacategoriesBean;
import com.fenvovel.bean.PLP.FilterKeyBean;
import com.fenvovel.bean.PLP.GetProductHelperBean;

import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * This util class is wrote for PLP related functionality.
 */
public class PLPUtils {
    private Context mContext;
    private static PLPUtils plpUtils;
    private static String TAG = PLPUtils.class.getName();

    private PLPUtils(Context context) {
        this.mContext = context;
    }

    public static PLPUtils getInstance(Context context) {
        return plpUtils == null ? new PLPUtils(context) : plpUtils;
    }


    /**
     * Builds the filter query string from the selected filter and category items,
     * or the tracking string when isFilterForTracking is set. Also updates each
     * filter's selected count.
     */
    public String getFilterString(ArrayList<FilterKeyBean> filterList,
                                  ArrayList<FilterKeyBean> categoryFilterList, boolean isFilterForTracking, GetProductHelperBean getProductHelperBean) {
        int index;
        int count;
        boolean itemAdded = false;
        // returnedString starts empty, so the first appended pair begins with "&", as in
        // "&brand=a". fsrc stays null until a source key is found in the old string or added by a
        // filter.
        String returnedString = "", fsrc = null;
        String filterUrlPath = null;
        try {
            // The stored string is URL-decoded before matching because item ids are decoded the
            // same way below. If decoding throws, for example on a null filterString or a null
            // bean, filterUrlPath stays null and nothing of the old string is carried over.
            filterUrlPath = URLDecoder.decode(getProductHelperBean.filterString, "UTF-8");
        } catch (Exception e) {
        }
        try {
            if (Utils.objectValidator(filterUrlPath)) {
                // A leading "?" lets Uri read the bare string as a query, so fsrc can be looked up
                // by name. The matched "&fsrc=value" is then cut out so it isn't appended a second
                // time when the rebuilt fsrc is added at the end.
                Uri uri = Uri.parse("?" + filterUrlPath);
                if (Utils.objectValidator(uri.getQueryParameter("fsrc"))) {
                    fsrc = uri.getQueryParameter("fsrc");
                    filterUrlPath = filterUrlPath.replace("&fsrc=" + fsrc, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.objectValidator(filterList)) {
            for (FilterKeyBean filter : filterList) {
                count = 0;
                ArrayList<MetacategoriesBean> filtersItemList = filter.filterItemList;
                if (Utils.objectValidator(filtersItemList)) {
                    for (index = 0; index < filtersItemList.size(); index++) {
                        MetacategoriesBean tempFilterItemBean = filtersItemList.get(index);
                        // encodeID holds the decoded id and is used only to find the item in
                        // filterUrlPath, which was decoded too, while the appended pair keeps the
                        // raw id. If decoding fails, the raw id is used for matching.
                        String encodeID = tempFilterItemBean.id;
                        try {
                            encodeID = URLDecoder.decode(tempFilterItemBean.id, "UTF-8");
                        } catch (Exception e) {
                        }
                        if (tempFilterItemBean.isSelected) {
                            // Tracking entries read
                            // "Filter|<filterName>;<categoryName>@@#@@<trackingId>-<trackingType>-<id>"
                            // and are joined by commas; the emptiness check decides whether a
                            // comma goes first.
                            if (isFilterForTracking) {
                                if (Utils.objectValidator(returnedString)) {
                                    returnedString = returnedString + ",Filter|" + filter.filterName
                                            + ";" + tempFilterItemBean.categoryName + "@@#@@" + tempFilterItemBean.digital_tracking_id + "-" + tempFilterItemBean.digital_tracking_type + "-" + tempFilterItemBean.id;
                                } else {
                                    returnedString = "Filter|" + filter.filterName
                                            + ";" + tempFilterItemBean.categoryName + "@@#@@" + tempFilterItemBean.digital_tracking_id + "-" + tempFilterItemBean.digital_tracking_type + "-" + tempFilterItemBean.id;
                                }

                            } else {
                                if (Utils.objectValidator(filterUrlPath)) {
                                    try {
                                        // Removing the selected pair from the old string before
                                        // appending it avoids a duplicate at the end. Trace: old
                                        // "brand=a&price=1-2", key brand and id a give
                                        // "&price=1-2" from getSplitString, the leading "&" is
                                        // stripped to "price=1-2", and "&brand=a" is appended to
                                        // the result.
                                        filterUrlPath = getSplitString(filterUrlPath, (filter.filterKey + "=" + encodeID));
                                        try {
                                            if (Utils.objectValidator(filterUrlPath)) {
                                                if (filterUrlPath.startsWith("&"))
                                                    filterUrlPath = filterUrlPath.substring(1, filterUrlPath.length());
                                            }
                                        } catch (Exception e) {
                                        }
                                    } catch (Exception e) {

                                    }
                                    returnedString = returnedString + "&" + filter.filterKey + "="
                                            + tempFilterItemBean.id;
                                    count++;
                                } else {
                                    returnedString = returnedString + "&" + filter.filterKey + "="
                                            + tempFilterItemBean.id;
                                    count++;
                                }
                                itemAdded = true;
                            }
                        } else {
                            // Unselected items are cut from the old string as well, so a filter
                            // that was cleared doesn't come back when the remainder is appended.
                            try {
                                if (Utils.objectValidator(filterUrlPath))
                                    filterUrlPath = getSplitString(filterUrlPath, (filter.filterKey + "=" + encodeID));
                                if (Utils.objectValidator(filterUrlPath) && filterUrlPath.startsWith("&"))
                                    filterUrlPath = filterUrlPath.substring(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // filterCount receives the number of this filter's selected items that were
                // appended; in tracking mode nothing is counted, so it is set to 0.
                filter.filterCount = count;

                // itemAdded marks that this filter added at least one item. Its fsrcKey joins fsrc only
                // if fsrc does not already contain it, and itemAdded is reset for the next filter.
                if (itemAdded) {
                    if (fsrc != null) {
                        if (!fsrc.contains(filter.fsrcKey)) {
                            fsrc = fsrc + "," + filter.fsrcKey;
                        }
                    } else {
                        fsrc = filter.fsrcKey;
                    }
                    itemAdded = false;
                }
            }
        }

        if (Utils.objectValidator(categoryFilterList) || isFilterForTracking) {
            if (Utils.objectValidator(categoryFilterList)) {
                // Category filters follow the same steps, but each one that adds an item
                // contributes the fixed source "category" instead of its own fsrcKey, with no
                // check for an entry already present; two such filters starting from a null fsrc
                // give "category,category".
                for (FilterKeyBean filter : categoryFilterList) {
                    count = 0;
                    ArrayList<MetacategoriesBean> filtersItemList = filter.filterItemList;
                    if (Utils.objectValidator(filtersItemList)) {
                        for (index = 0; index < filtersItemList.size(); index++) {
                            MetacategoriesBean tempFilterItemBean = filtersItemList.get(index);
                            String encodeID = tempFilterItemBean.id;
                            try {
                                encodeID = URLDecoder.decode(tempFilterItemBean.id, "UTF-8");
                            } catch (Exception e) {
                            }
                            if (tempFilterItemBean.isSelected) {
                                if (isFilterForTracking) {
                                    if (Utils.objectValidator(returnedString)) {
                                        returnedString = returnedString + ",Filter|" + filter.filterName
                                                + ";" + tempFilterItemBean.categoryName + "@@#@@" + tempFilterItemBean.digital_tracking_id + "-" + tempFilterItemBean.digital_tracking_type + "-" + tempFilterItemBean.id;

                                    } else {
                                        returnedString = "Filter|" + filter.filterName
                                                + ";" + tempFilterItemBean.categoryName + "@@#@@" + tempFilterItemBean.digital_tracking_id + "-" + tempFilterItemBean.digital_tracking_type + "-" + tempFilterItemBean.id;
                                    }
                                } else {
                                    if (Utils.objectValidator(filterUrlPath)) {
                                        filterUrlPath = getSplitString(filterUrlPath, (filter.filterKey + "=" + encodeID));
                                        if (Utils.objectValidator(filterUrlPath) && filterUrlPath.startsWith("&"))
                                            filterUrlPath = filterUrlPath.substring(1);
                                    }
                                    returnedString = returnedString + "&" + filter.filterKey + "="
                                            + tempFilterItemBean.id;
                                    count++;
                                    if (!itemAdded) {
                                        itemAdded = true;
                                    }
                                }
                            } else {
                                try {
                                    if (Utils.objectValidator(filterUrlPath))
                                        filterUrlPath = getSplitString(filterUrlPath, (filter.filterKey + "=" + encodeID));
                                    if (Utils.objectValidator(filterUrlPath) && filterUrlPath.startsWith("&"))
                                        filterUrlPath = filterUrlPath.substring(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    filter.filterCount = count;
                    if (itemAdded) {
                        if (fsrc != null) {
                            fsrc = fsrc + ",category";
                        } else {
                            fsrc = "category";
                        }
                        itemAdded = false;
                    }
                }
            }
        }


        // Only the query form receives the leftover old string and the fsrc list. Finishing the
        // trace above with a filter whose fsrcKey is "brand" and an old fsrc of "brand" gives
        // "&brand=a&price=1-2&fsrc=brand". In tracking mode the label list is returned as it is.
        if (!isFilterForTracking) {
            if (Utils.objectValidator(filterUrlPath))
                returnedString = returnedString + "&" + filterUrlPath;

            if (Utils.objectValidator(fsrc)) {
                returnedString = returnedString + "&fsrc=" + fsrc;
            }
        }
        return returnedString;
    }

    /**
     * Maps a badge code to its drawable name; unknown codes are returned unchanged.
     */
    public static String getDrawableName(String image) {
        // Matching ignores case; a null code matches nothing, so null is returned.
        if ("UBX".equalsIgnoreCase(image)) {
            image = "plp_unboxed_tag";
        } else if ("RFB".equalsIgnoreCase(image)) {
            image = "plp_refurbished_tag";
        } else if ("S_RN".equalsIgnoreCase(image)) {
            image = "surety_renew";
        } else if ("STY".equalsIgnoreCase(image)) {
            image = "plp_badge_surety";
        } else if ("E_Y".equalsIgnoreCase(image)) {
            image = "plp_badge_exclusive";
        } else if ("IMP".equalsIgnoreCase(image)) {
            image = "ic_pdp_imported";
        } else if ("INTLS".equalsIgnoreCase(image)) {
            image = "intern_plp";
        }
        return image;
    }

    /**
     * Gives the display heading for a badge code, ignoring case. S_RN and STY, which do have
     * drawables in getDrawableName, and any unknown or null code give an empty string.
     */
    public static String getHeadingName(String imgCode) {
        if ("UBX".equalsIgnoreCase(imgCode)) {
            return "Unboxed";
        } else if ("RFB".equalsIgnoreCase(imgCode)) {
            return "Refurbished";
        } else if ("E_Y".equalsIgnoreCase(imgCode)) {
            return "Exclusive";
        } else if ("IMP".equalsIgnoreCase(imgCode)) {
            return "Imported";
        } else if ("INTLS".equalsIgnoreCase(imgCode)) {
            return "International Store";
        }
        return "";
    }

    // Removes every "&"-separated part equal to split; each kept part is prefixed with "&".
    private String getSplitString(String string, String split) {
        try {
            // When split does not occur, the input is returned untouched, without the leading "&"
            // that a rebuilt string would have.
            if (!string.contains(split)) {
                return string;
            }
            StringBuffer stringBuffer = new StringBuffer();
            // Parts are compared whole and ignoring case, while the contains check above is a
            // case-sensitive substring test. "brand=ab" contains "brand=a", yet no part equals it,
            // so the rebuilt "&brand=ab" is returned. Empty parts from "&&" are dropped.
            String[] url = string.split("&");
            for (int i = 0; i < url.length; i++) {
                if (Utils.objectValidator(url[i])) {
                    if (!split.equalsIgnoreCase(url[i])) {
                        stringBuffer.append("&" + url[i]);
                    }
                }
            }
            return new String(stringBuffer);
        } catch (Exception e) {
            return string;
        }
    }
}
