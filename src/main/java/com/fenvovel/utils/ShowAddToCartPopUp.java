/*
 * Shows a dialog for adding one product to the cart, with its image, name, prices and one tappable
 * field per product option. Tapping a field opens a list dialog through showAlertOption, which
 * records the chosen variant's position under that option key in map_ky_pos. The add button maps
 * each field's stored position to a variant id through map_variants. It passes the resulting JSON
 * object to the AddToCartInterface only when every option has a selection. The view-product button
 * opens the product detail screen instead.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.adapter.MYListAdapter;
import com.fenvovel.bean.ProductBean;
import com.fenvovel.listener.AddToCartInterface;
import com.fenvovel.network.VolleySingleton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ShowAddToCartPopUp {


    ProductBean prod_obj;
    Activity activity;
    LinearLayout option_list_layout;
    /**
     * Maps an option key to the index of the picked variant; a key is present only after a pick,
     * which is how add-to-cart detects options still unselected.
     */
    private LinkedHashMap<String, Integer> map_ky_pos = null;
    /**
     * Maps an option key to its option name; it is filled while the fields are built.
     */
    private LinkedHashMap<String, String> map_ky_option = null;
    /**
     * Maps an option key to its variant ids, in the same order as the names in map_colors, so an
     * index picked from the name list selects the matching id.
     */
    private LinkedHashMap<String, ArrayList<String>> map_variants = null;
    AddToCartInterface obj;
    ImageLoader imageLoader;



    /**
     * Maps an option key to the same list of variant names that its picker dialog displays.
     */
    private LinkedHashMap<String, ArrayList<String>> map_colors = null;
    String test="";




    public ShowAddToCartPopUp(Activity act, ProductBean prod_objt, AddToCartInterface inte) {
        activity = act;
        obj = inte;
        prod_obj=prod_objt;
        // The maps are created once here and never cleared by showPopUp, so showing the popup
        // again on the same instance keeps earlier selections for keys that appear again.
        map_ky_pos = new LinkedHashMap<String, Integer>();
        map_ky_option = new LinkedHashMap<String, String>();
        map_variants = new LinkedHashMap<String, ArrayList<String>>();
        map_colors = new LinkedHashMap<String, ArrayList<String>>();

        imageLoader = VolleySingleton.getInstance(act).getImageLoader();

    }

    /**
     * product_options maps each option key to an object with option_name and a variants object,
     * whose entries carry variant_name and variant_id. Null or empty options give a dialog with no
     * fields, and add-to-cart then sends an empty object.
     */
    public void showPopUp(JSONObject product_options) {
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.custom_add_cart_popup);
        LinearLayout cross_popup = (LinearLayout) d.findViewById(R.id.cross_popup);
        TextView header_text = (TextView) d.findViewById(R.id.header_text);
        ImageView product_image = (ImageView) d.findViewById(R.id.product_image);
         option_list_layout = (LinearLayout) d.findViewById(R.id.option_list_layout);
        final TextView add_to_cart= (TextView) d.findViewById(R.id.add_to_cart);
        final TextView view_product= (TextView) d.findViewById(R.id.view_product);

        TextView tv_list_price = (TextView) d.findViewById(R.id.tv_list_price);
        TextView tv_price = (TextView) d.findViewById(R.id.tv_price);
        TextView tv_third_price = (TextView)d.findViewById(R.id.tv_third_price);

        // Everything up to building the option views shares one try. A failure, such as
        // malformed option JSON, stops further option views from being added and disables
        // add-to-cart, but the dialog still shows.
        try {
            if (prod_obj.getImage_url() != null) {
                String photo = prod_obj.getImage_url().trim();
                imageLoader.get(photo, ImageLoader.getImageListener(product_image,
                        R.drawable.loading_icon, R.drawable.loading_icon));
            }
            header_text.setText(prod_obj.getProduct());
            // Each price falls back to 0 when its field is missing, empty or fails to parse, so
            // Utils.setPrice gets three ints even for bad input.
            int list_price = 0;
            if (prod_obj != null && prod_obj.getList_price() != null
                    && !prod_obj.getList_price().equals("")) {
                try {
                    list_price = Utils.parseInt(prod_obj.getList_price());
                } catch (Exception e) {
                    e.printStackTrace();
                    list_price = 0;
                }
            }

            int price = 0;
            if (prod_obj != null && prod_obj.getPrice() != null && !prod_obj.getPrice().equals("")) {
                try {
                    price = Utils.parseInt(prod_obj.getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                    price = 0;
                }
            }
            int third_price = 0;
            if (prod_obj != null && prod_obj.getThird_price() != null
                    && !prod_obj.getThird_price().equals("")) {
                try {
                    third_price = Utils.parseInt(prod_obj.getThird_price());
                } catch (Exception e) {
                    e.printStackTrace();
                    third_price = 0;
                }
            }

            Utils.setPrice(activity, list_price, price, third_price, tv_list_price, tv_price, tv_third_price);



            if(product_options!=null && product_options.length()>0) {
                Iterator<String> iter = product_options.keys();
                while (iter.hasNext()) {
                    final String key = iter.next();
                    JSONObject option = product_options.getJSONObject(key);

                    ArrayList<String> variant_id_list = new ArrayList<String>();
                    final ArrayList<String> variants = new ArrayList<String>();
                    JSONObject variants_obj = option.getJSONObject("variants");
                    Iterator<String> iter1 = variants_obj.keys();
                    // Names and ids are appended in the same pass, so index i in variants and in
                    // variant_id_list describe the same variant; the picked position depends on
                    // this.
                    while(iter1.hasNext()){
                        final String key1 = iter1.next();
                        JSONObject variant_obj = variants_obj.getJSONObject(key1);

                        variants.add(variant_obj.getString("variant_name"));
                        variant_id_list.add(variant_obj.getString("variant_id"));
                    }
                    map_variants.put(key,variant_id_list);
                    map_colors.put(key,variants);
                    final String optionName=option.getString("option_name");
                    map_ky_option.put(key,optionName);

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, variants);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    final TextView ed=new TextView(activity);

                    ed.setTypeface(null, Typeface.BOLD);
                    ed.setText(option.getString("option_name"));
                    ed.setSingleLine(true);
                    ed.setEllipsize(TextUtils.TruncateAt.END);
                    // The tag carries the option key, so add-to-cart can map this field back to
                    // its selection.
                    ed.setTag(key);
                    ed.setBackgroundResource(R.drawable.drop_down);
                    ed.setPadding(Utils.getDipsFromPixel(activity, 10), Utils.getDipsFromPixel(activity, 10), Utils.getDipsFromPixel(activity, 20), Utils.getDipsFromPixel(activity, 5));
                    // variants, ed, optionName and key are captured for each option, so each field
                    // opens its own list and records the pick under its own key.
                    ed.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showAlertOption(variants,ed,optionName,key);
                        }
                    });
                    LinearLayout.LayoutParams params1;
                    params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f);
                    params1.setMargins(0, 0, Utils.getDipsFromPixel(activity, 7), 0);
                    ed.setLayoutParams(params1);
                    ed.setGravity(Gravity.CENTER);
                    ed.setMinHeight(Utils.getDipsFromPixel(activity, 35));
                    option_list_layout.addView(ed);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            add_to_cart.setEnabled(false);
        }

        cross_popup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        add_to_cart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Example: option key "12" with variants Red (id 501) and Blue (id 502); picking
                // Blue stores position 1 under "12", so {"12":"502"} is sent. An unselected field
                // still shows its option name, which the toast uses. The return then skips both
                // adding and dismissing, so the user can pick and tap again.
                JSONObject obj=new JSONObject();
                if(option_list_layout.getChildCount()>0)
                    for(int i=0;i<option_list_layout.getChildCount();i++){
                        TextView op=(TextView)option_list_layout.getChildAt(i);

                        try {

                            if(map_ky_pos.containsKey(op.getTag().toString()))
                                obj.put(op.getTag().toString(), map_variants.get(op.getTag().toString()).get(map_ky_pos.get(op.getTag().toString())));
                            else {

                                Toast.makeText(activity, "Please select "+op.getText().toString(), Toast.LENGTH_LONG).show();
                                return;
                            }

                        } catch (Exception e) {
                            // A failure on one field is printed, that option is left out of the
                            // object, and the loop goes on to the remaining fields.
                            e.printStackTrace();
                        }

                    }

                // The qualified this reaches the outer interface field, because the local
                // JSONObject named obj shadows it inside this listener.
                ShowAddToCartPopUp.this.obj.addProduct(obj);
                d.dismiss();
            }
        });
        view_product.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.openProductDetail(activity, prod_obj.getProduct_id(), prod_obj.getProduct(), prod_obj.getTarget_url(), "CartPopUp");
              d.dismiss();
            }
        });
        d.show();

    }




    /**
     * Lists items in a cancelable dialog titled with the option name; a tap shows the chosen name
     * on ed and stores its index under key in map_ky_pos. Cancelling leaves any earlier selection
     * for that key unchanged.
     */
    public void showAlertOption(final ArrayList<String> items, final TextView ed, String title, final String key){
         final Dialog dialog = new Dialog(activity);
         dialog.setContentView(R.layout.sort);
         ListView lv = (ListView)dialog.findViewById(R.id.lv);
         lv.setAdapter(new MYListAdapter(activity,items,8));
         lv.setCacheColorHint(Color.TRANSPARENT);
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

           @Override
           public void onItemClick(AdapterView<?> parent, View view,
           int position, long id){
         	  //set text here
        	   ed.setText(items.get(position));
        	   map_ky_pos.put(key, position);
         	  if(dialog!=null && dialog.isShowing())
         		  dialog.dismiss();
           }
           });
        dialog.setCancelable(true);
        dialog.setTitle(title);
        dialog.show();
    }
}
