/*
 * A Callable that performs one add or remove for a single entry and then sleeps, which spaces out
 * the calls made from a thread pool. It returns true whenever it does not throw.
 */
package com.fenvovel.analytics.appIndex;

import android.content.Context;

import java.util.concurrent.Callable;

public class Indexable implements Callable<Boolean> {

	public static final String INDEX_DATA = "1";
	public static final String REMOVE_INDEX_DATA = "0";
	private String type;
	private Context context;
	private IndexDataModel.IndexItemBean searchIndexBean;

	public Indexable(Context context, IndexDataModel.IndexItemBean searchIndexBean,
			String type) {
		this.context = context;
		this.searchIndexBean = searchIndexBean;
		this.type = type;
	}

	@Override
	public Boolean call() throws Exception {
		// The type is compared to "1" ignoring case. Any other value, null included, takes the
		// removal branch. Adds pause 500 ms and removals pause 1000 ms.
		if(INDEX_DATA.equalsIgnoreCase(type)){
			ShopcluesAppIndexing.get(context).indexData(searchIndexBean.indexkey, searchIndexBean.indexUrl);
			Thread.sleep(500);
		}else{
			ShopcluesAppIndexing.get(context).removeIndex(searchIndexBean.indexkey, searchIndexBean.indexUrl);
			Thread.sleep(1000);
		}
		return true;
	}
}
