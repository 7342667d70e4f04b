/*
 * Loads indexing entries from the bundled asset index.json and adds them to, or removes them from,
 * the app index. dataIndex and removeIndexedData each start a background thread that reads the
 * asset on a small pool, submits one Indexable task per entry to a ten-thread pool and writes the
 * "is_appdata_indexed" shared-preference flag. indexAppData instead indexes directly on the
 * caller's thread, ten entries per call, using the start and max fields. Those fields live on the
 * single instance from getInstance, so that window is shared by every caller.
 */
package com.fenvovel.analytics.appIndex;

import android.content.Context;

import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;

public class IndexDataModel {

	/**
	 * start and max bound the window [start, max) that indexAppData uses. Each call moves both
	 * forward by 10, so successive calls cover entries 0-9, then 10-19, and so on.
	 */
	private int start = 0; 
	private int max = 10;

	/**
	 * The JVM initializes this holder on the first getInstance call, so the single instance is
	 * created lazily without an explicit lock.
	 */
	private static class IndexingLinsers {
		private static final IndexDataModel INSTANCE = new IndexDataModel();
	}


	public static IndexDataModel getInstance() {
		return IndexingLinsers.INSTANCE;
	}

	/**
	 * Returns at once and does the work on a new thread. The flag is cleared while the last
	 * removal task is being submitted, and that thread then waits only on the last task's future.
	 */
	public void removeIndexedData(final Context context){
		try{
			Thread thread = new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        Callable<List<IndexItemBean>> callableIndexing = new Callable<List<IndexItemBean>>() {
                            @Override
                            public List<IndexItemBean> call() throws Exception {
                                return getSearchIndexingData(context);
                            }
                        };

                        ExecutorService executorFetchData = Executors.newFixedThreadPool(5);
                        // get() blocks the background thread until the asset is parsed. The
                        // five-thread pool only ever runs this one task.
                        List<IndexItemBean> data = executorFetchData.submit(callableIndexing).get();
                        executorFetchData.shutdown();

                        ExecutorService indexingExecuters = Executors.newFixedThreadPool(10);
                        Future<Boolean> futureIndex = null;

                        // With three entries endIndex is 2, so the flag write happens on the third
                        // pass of the loop.
                        int endIndex = data.size()-1;
                        for (int index=0; index<data.size(); index++) {
                            IndexItemBean indexItem = data.get(index);
                            futureIndex = indexingExecuters.submit(new Indexable(context,indexItem, Indexable.REMOVE_INDEX_DATA));
                            if(index == endIndex) {
                                SharedPrefUtils.setBoolean(context, "is_appdata_indexed", false);
                            }
                        }
                        indexingExecuters.shutdown();
                        futureIndex.get();
                    }catch (Exception e){
                        Logger.log(e);
                    }
                }
            };
			thread.start();
		}catch(Exception e){
			e.printStackTrace();
		}		
	}


	/**
	 * Same flow as removeIndexedData but with INDEX_DATA tasks. Every future is kept so the flag
	 * can wait for all of them.
	 */
	public void dataIndex(final Context context){
		try{
			Thread thread = new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        Callable<List<IndexItemBean>> callableIndexing = new Callable<List<IndexItemBean>>() {
                            @Override
                            public List<IndexItemBean> call() throws Exception {
                                return getSearchIndexingData(context);
                            }
                        };

                        ExecutorService executorFetchData = Executors.newFixedThreadPool(5);
                        List<IndexItemBean> data = executorFetchData.submit(callableIndexing).get();
                        executorFetchData.shutdown();

                        ExecutorService indexingExecuters = Executors.newFixedThreadPool(10);
                        Future<Boolean> futureIndex = null;

                        int endIndex = data.size()-1;
                        List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
                        for (int index=0; index<data.size(); index++) {
                            IndexItemBean indexItem = data.get(index);
                            futureIndex = indexingExecuters.submit(new Indexable(context,indexItem, Indexable.INDEX_DATA));
                            futures.add(futureIndex);
                        }
                        indexingExecuters.shutdown();
                        // The flag is set only after every item's indexing has completed.
                        for (int index=0; index<futures.size(); index++) {
                            futures.get(index).get();
                            if(index == endIndex) {
                                SharedPrefUtils.setBoolean(context, "is_appdata_indexed", true);
                            }
                        }
                        // This is the last submitted task, which the loop above has already
                        // awaited, so it returns at once when there are entries.
                        futureIndex.get();
                    }catch (Exception e){
                    }
                }
            };
			thread.start();
		}catch(Exception e){
			e.printStackTrace();
		}		
	}

    /**
     * Rereads the asset on every call and indexes the current window without Indexable's pause.
     * For example, with 25 entries the third call indexes 20-24 and moves start to 30, so a fourth
     * call does nothing.
     */
    public void indexAppData(Context context) {
         List<IndexItemBean> data = getSearchIndexingData(context);
        int endIndex = data.size()-1;

        if( start < data.size()) {
             for(int index = start; index < max && index < data.size(); index++) {
                 IndexItemBean indexItem = data.get(index);
                 ShopcluesAppIndexing.get(context).indexData(indexItem.indexkey, indexItem.indexUrl);
             }
            start += 10;
            max = start + 10;
        }
    }


	/**
	 * This is a non-static inner class, so each bean keeps a reference to the model.
	 * getSearchIndexingData builds the beans.
	 */
	public  class IndexItemBean {
		public String indexkey;
		public String indexUrl;

	}


	/**
	 * Each array element's "Query" becomes indexkey and its "URL" becomes indexUrl. Any failure is
	 * logged and the entries parsed so far are returned, so a missing or malformed asset gives an
	 * empty or partial list, never null.
	 */
	private  List<IndexItemBean> getSearchIndexingData(Context context){

		List<IndexItemBean> indexItemsList= new ArrayList<IndexItemBean>();
		try{
			InputStream inputStream = context.getAssets().open("index.json");
			if(inputStream != null) {
				JSONArray indexArray = new JSONArray(readText(inputStream));
				for(int i=0; i<indexArray.length(); i++){
					IndexItemBean indexItem = new IndexItemBean();
					indexItem.indexkey  =  JsonUtils.getString("Query",indexArray.getJSONObject(i));
					indexItem.indexUrl = JsonUtils.getString("URL", indexArray.getJSONObject(i));
					indexItemsList.add(indexItem);
				}
			}
		}catch(Exception e){
			Logger.log(e);
		}
		return indexItemsList;
	}

	/**
	 * Reads one byte at a time until -1. toString decodes with the platform default charset. On an
	 * IOException it returns whatever bytes were read before it.
	 */
	private String readText(InputStream inputStream) {
		int input = 0;
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		try {
			input = inputStream.read();
			while (input != -1) {
				byteStream.write(input);
				input = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			Logger.log(e);
		}
		return byteStream.toString();
	}
}
