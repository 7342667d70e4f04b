/*
 * Builds a PaymentMethodBean from a checkout payment response. The bean holds the minimum EMI
 * amount, cash-on-delivery error text, banner text, bank offer messages, payment methods with
 * their nested options and instalment plans, and downtime messages keyed by payment type.
 * getPaymentData is the entry point and calls the other parsers in turn on the same response
 * object, with each method's options built by parsePaymentOptionList, which recurses through
 * nested options arrays. Failures are mostly logged and replaced with an empty list, null or an
 * unset field rather than thrown.
 */
package com.fenvovel.parser;

import com.fenvovel.bean.cart.BankOffers;
import com.fenvovel.bean.cart.DowntimeMsg;
import com.fenvovel.bean.cart.Installment;
import com.fenvovel.bean.cart.PaymentMethod;
import com.fenvovel.bean.cart.PaymentMethodBean;
import com.fenvovel.bean.cart.PaymentOption;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentMethodParser {

    public PaymentMethodBean getPaymentData(JSONObject response) {

        PaymentMethodBean paymentMethodBean = new PaymentMethodBean();

        try {
            // If emi_min_amount cannot be parsed as a float, the error is logged and minEmiAmount
            // keeps the value it had on the new bean.
            paymentMethodBean.minEmiAmount = Float.parseFloat(JsonUtils.getString("emi_min_amount", response));
        } catch (Exception e) {
            Logger.log(e);
        }

        paymentMethodBean.codError = JsonUtils.getString("cod_error", response);

        // The banner text sits two levels down, at extra_info.bannerText.text.
        JSONObject jsonObject = JsonUtils.getJsonObject("extra_info", response);
        JSONObject jsonObjectBanner = JsonUtils.getJsonObject("bannerText", jsonObject);
        paymentMethodBean.extraText = JsonUtils.getString("text",jsonObjectBanner);

        paymentMethodBean.bankOffersList = parseBankOffer(response);

        paymentMethodBean.paymentMethodList = parsePaymentData(response);

        paymentMethodBean.downtimeMsgMap = parseDowntimeMsg(response);
        return paymentMethodBean;
    }

    /**
     * Returns null when downtime_notification_status is absent; otherwise it returns one
     * DowntimeMsg per element, keyed by payment_type_id, and a repeated id keeps the later
     * element's message. This method has no try/catch of its own.
     */
    private Map<String, DowntimeMsg> parseDowntimeMsg(JSONObject response) {
        JSONArray downtime = JsonUtils.getJsonArray("downtime_notification_status", response);
        if (downtime != null) {
            Map<String, DowntimeMsg> map = new HashMap<>();
            for (int i = 0; i < downtime.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJsonObject(i, downtime);
                String paymentTypeId = JsonUtils.getString("payment_type_id", jsonObject);
                JSONObject messageJsonObject = JsonUtils.getJsonObject("downtime_message", jsonObject);
//           <-- DowntimeMsg object to store downtime message-->
                DowntimeMsg downtimeMsg = new DowntimeMsg();
                downtimeMsg.title = JsonUtils.getString("message_title", messageJsonObject);
                downtimeMsg.desc = JsonUtils.getString("message_description", messageJsonObject);
                map.put(paymentTypeId, downtimeMsg);
            }
            return map;
        }
        return null;
    }

    /**
     * Keeps the server order of methods except the one with type id 14, which is held back and
     * appended last; for example, ids [14, 3, 7] come out as [3, 7, 14]. If several entries carry
     * 14, each replaces the previous, so only the last appears. A missing array or any failure
     * yields Collections.emptyList(), which cannot be modified, and a failure discards methods
     * already parsed.
     */
    private List<PaymentMethod> parsePaymentData(JSONObject response) {

        try{
            JSONArray jsonArrayMethod = JsonUtils.getJsonArray("payment_methods", response);
            if (jsonArrayMethod != null) {
                List<PaymentMethod> paymentMethodList = new ArrayList<>();
                PaymentMethod paymentMethodCOD = null;
                for (int n = 0; n < jsonArrayMethod.length(); n++) {
                    JSONObject jsonObjectMethod = jsonArrayMethod.getJSONObject(n);
                    PaymentMethod paymentMethod = new PaymentMethod();
                    paymentMethod.paymentMethodName = JsonUtils.getString("payment_method_name", jsonObjectMethod);
                    paymentMethod.paymentMethodTypeId = JsonUtils.getString("payment_method_type_id", jsonObjectMethod);
                    paymentMethod.paymentOptionList = parsePaymentOptionList(jsonObjectMethod, "payment_method_options");

                    if("14".equalsIgnoreCase(paymentMethod.paymentMethodTypeId))
                        paymentMethodCOD = paymentMethod ;
                    else
                        paymentMethodList.add(paymentMethod);
                }
                if (paymentMethodCOD != null)
                    paymentMethodList.add(paymentMethodCOD);

                return paymentMethodList;
            }
        }catch(Exception ex){
            Logger.log(ex);
        }
        return Collections.emptyList();
    }

    /**
     * Reads the array named by tag, so the same method serves top-level payment_method_options and
     * nested options. Nested options recurse through this method, and instalments are read only
     * when that key exists. A failure inside a nested call is caught there and gives that option
     * an empty list, while a failure at this level returns an empty list for the whole array.
     */
    private List<PaymentOption> parsePaymentOptionList(JSONObject jsonObjectMethodOptions, String tag) {

        try{
            JSONArray jsonArrayOptions =  JsonUtils.getJsonArray(tag, jsonObjectMethodOptions);
            if (jsonArrayOptions != null) {
                List<PaymentOption> paymentOptionList = new ArrayList<>();
                for (int i = 0; i < jsonArrayOptions.length(); i++) {
                    JSONObject jsonObjectPaymentOption = jsonArrayOptions.getJSONObject(i);
                    PaymentOption paymentOption = parsePaymentOption(jsonObjectPaymentOption);
                    if (jsonObjectPaymentOption.has("options"))
                        paymentOption.options = parsePaymentOptionList(jsonObjectPaymentOption, "options");
                    if (jsonObjectPaymentOption.has("installment"))
                        paymentOption.installment = parseInstalment(jsonObjectPaymentOption);
                    paymentOptionList.add(paymentOption);
                }
                return paymentOptionList;
            }
        }catch(Exception ex){
            Logger.log(ex);
        }
        return Collections.emptyList();
    }

    /**
     * Each key of the installment object becomes a map key, in the order keys() yields them,
     * mapped to the installment and interest strings of its detail object. It is called only when
     * the key is present, and failures propagate to the catch in parsePaymentOptionList.
     */
    private LinkedHashMap<String, Installment> parseInstalment(JSONObject jsonObjectPaymentOption) {
        JSONObject installmentJsonObject = JsonUtils.getJsonObject("installment", jsonObjectPaymentOption);
        LinkedHashMap<String, Installment> installmentMap = new LinkedHashMap<>();
        Iterator<String> keyIterator= installmentJsonObject.keys();
        while(keyIterator.hasNext()) {
            String key = keyIterator.next();
            JSONObject installmentDetail = JsonUtils.getJsonObject(key, installmentJsonObject);
            Installment installment = new Installment();
            installment.installment = JsonUtils.getString("installment", installmentDetail);
            installment.interest = JsonUtils.getString("interest", installmentDetail);
            installmentMap.put(key, installment);
        }
        return installmentMap;
    }


    public PaymentOption parsePaymentOption(JSONObject jsonObjectPaymentOption) {

     PaymentOption paymentOption = new PaymentOption();
        paymentOption.paymentOptionId = JsonUtils.getString("payment_option_id", jsonObjectPaymentOption);
        paymentOption.paymentGatewayId = JsonUtils.getString("payment_gateway_id", jsonObjectPaymentOption);
        paymentOption.paymentMethodName = JsonUtils.getString("payment_method_name", jsonObjectPaymentOption);
        paymentOption.isCod = JsonUtils.getInt("is_cod", jsonObjectPaymentOption);
        paymentOption.interestRate = JsonUtils.getString("interest_rate", jsonObjectPaymentOption);
        paymentOption.description = JsonUtils.getString("description", jsonObjectPaymentOption);
        paymentOption.id = JsonUtils.getString("id", jsonObjectPaymentOption);
        paymentOption.name = JsonUtils.getString("name", jsonObjectPaymentOption);
        paymentOption.paymentTypeId = JsonUtils.getString("payment_type_id", jsonObjectPaymentOption);
        paymentOption.status = JsonUtils.getString("status", jsonObjectPaymentOption);
        paymentOption.codApplicableFee = JsonUtils.getInt("convert_to_cod_cod_fee", jsonObjectPaymentOption);
        paymentOption.imageUrl = JsonUtils.getString("m_image_url", jsonObjectPaymentOption);
        paymentOption.isSeamless = JsonUtils.getInt("is_seamless", jsonObjectPaymentOption);
        paymentOption.isLinked = JsonUtils.getInt("is_linked", jsonObjectPaymentOption);

        // When flow_type is present, it overwrites the is_seamless value read above, so flow_type
        // wins if both keys exist.
        if(jsonObjectPaymentOption!=null && jsonObjectPaymentOption.has("flow_type"))
            paymentOption.isSeamless = JsonUtils.getInt("flow_type", jsonObjectPaymentOption);

        return paymentOption;
    }


    /**
     * Returns null, not an empty list, when payment_promotion_messages is absent or empty. After a
     * logged failure it returns a new empty list, which drops offers already read.
     */
    public ArrayList<BankOffers> parseBankOffer(JSONObject response) {
        try{
            ArrayList<BankOffers> bankOffersList = null ;

            JSONArray jsonArray = JsonUtils.getJsonArray("payment_promotion_messages", response);
            if (jsonArray != null && jsonArray.length() > 0) {
                bankOffersList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    BankOffers bankOffers = new BankOffers();
                    bankOffers.bankOfferText = JsonUtils.getString("message", jsonArray.getJSONObject(i));
                    bankOffers.banOfferImage = JsonUtils.getString("image_path", jsonArray.getJSONObject(i));
                    bankOffersList.add(bankOffers);
                }
            }

            return bankOffersList;

        }catch (Exception ex){
            Logger.log(ex);;
        }

        return new ArrayList<>();
    }


}
