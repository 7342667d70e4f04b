/*
 * Holds a status, message, main category name, id and SEO path, plus a list of FilterArray
 * entries. Each entry carries a title, filter parameter and value, sort key and order, fsrc and a
 * filter string. There are only getters, so values are set by writing the public fields directly.
 */
package com.fenvovel.bean;

import java.util.List;

public class FeatureRecommendationBean {
  /**
   * Null until assigned. getFiltersJonArray returns this same list, so changes made through it
   * alter the bean.
   */
  public   List<FilterArray> filtersJonArray;
   public String status;
   public String message ;
   public String mainCateoryName;
   public String mainCategoryId;
   public String mainCategorySeoPath;

    public String getMainCategorySeoPath() {
        return mainCategorySeoPath;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMainCategoryId() {
        return mainCategoryId;
    }

    public String getMainCateoryName() {
        return mainCateoryName;
    }

    public List<FilterArray> getFiltersJonArray() {
        return filtersJonArray;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing FeatureRecommendationBean.
     */
    public class FilterArray{
       public String title ;
       public String filterParam;
       public String filterValue;
       public String sortBy ;
       public String sortOrder ;

       public String getTitle() {
           return title;
       }

       public String getFilterParam() {
           return filterParam;
       }

       public String getFilterValue() {
           return filterValue;
       }

       public String getSortBy() {
           return sortBy;
       }

       public String getSortOrder() {
           return sortOrder;
       }
       public String fsrc;
       public String getFsrc() {
        return fsrc;
       }

       public String filterString;

      public String getFilterString() {
          return filterString;
      }
   }
}
