/*
 * Coordinates ad adapters and ad positions for an Android app. At attach time it reads adapter
 * class names from XML assets, loads each adapter by reflection, and keeps only those that
 * initialise; lifecycle calls are then forwarded to them. loadAD registers an ADParam under its id
 * in adParams, and the later open, close and check requests act only on ids registered that way,
 * routing each to the adapter whose name matches the param's platform. Native payloads that arrive
 * during loading are cached by id and dropped once the ad opens. Ad views land in FrameLayouts
 * created once per activity, and the JSON entry points post their work through AdTaskRunner.
 */
package ad.platform.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vimedia.ad.common.ADContainer;
import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.common.BaseAdapter;
import com.vimedia.ad.nat.NativeAdData;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NewNativePlaqueView;
import com.vimedia.core.kinetic.api.CoreManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import ad.platform.common.base.util.AdLogger;
import ad.platform.common.base.util.AdTaskRunner;
import ad.platform.common.base.util.AdExecutor;
import ad.platform.common.base.registry.ManagerRegistry;
import ad.platform.manager.render.NativeAdRenderer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Single shared manager obtained through the registry; its collections are public and read and
 * written both by direct callers and by posted tasks.
 */
public final class AdPlatformManager extends ManagerRegistry {
    public Application application = null;
    /**
     * Filled only by loadAdapter, and only with adapters whose init returned true; lookups by
     * platform name scan this list in insertion order.
     */
    public List<BaseAdapter> adapters = new ArrayList<BaseAdapter>();
    public Activity activity = null;
    /**
     * Records the activity that was current when a banner was last opened, so hasActivityChanged
     * can tell whether the banner belongs to another screen.
     */
    public Activity bannerActivity = null;

    /**
     * Every position registered by loadAD, keyed by its id; open, close and check requests find
     * their param here, so an id never loaded is ignored.
     */
    public HashMap<Integer, ADParam> adParams = new HashMap<>();
    /**
     * Native payloads delivered by adapters, keyed by position id; an entry is removed once the ad
     * is opened, fails to open, or reports an open result.
     */
    public SparseArray<NativeData> nativeDataArray = new SparseArray<>();
    /**
     * Outer key is the activity's hashCode as a string, inner key is an ad type; several types map
     * to the same layout instance.
     */
    public HashMap<String, HashMap<String, FrameLayout>> containerLayouts = new HashMap<>();
    /**
     * One NativeAdRenderer per position id, reused across opens of a banner shown from native data
     * and closed by closeAD.
     */
    public HashMap<Integer, NativeAdRenderer> adViews = new HashMap<>();

    /**
     * The plaque view currently on screen, or null once its close listener has run.
     */
    public NewNativePlaqueView nativePlaqueView;

    /**
     * Static, so the names survive across manager instances; loadAdapterNames clears and refills
     * it.
     */
    public final static List<String> adapterNames = new ArrayList<String>();

    /**
     * Negative ids are rejected before the lookup; a non-negative id that was never loaded also
     * yields null.
     */
    public final ADParam getAdParam(int positionId) {
        if (positionId < 0) {
            return null;
        }
        return adParams.get(positionId);
    }

    public static AdPlatformManager getManager() {
        return getInstance(AdPlatformManager.class);
    }

    /**
     * Scans every .xml file in the wbADFiles asset folder and takes the text of the first
     * adaptername element in each, skipping duplicates. Files without that element add nothing.
     * The catch blocks wrap the whole loop, so an I/O or parse error in one file stops the scan
     * and keeps only the names found before it.
     */
    public void loadAdapterNames() {
        adapterNames.clear();
        try {
            String[] cfgFiles = application.getAssets().list("wbADFiles");
            if (cfgFiles != null && cfgFiles.length > 0) {
                for (String fileName : cfgFiles) {
                    if (fileName.endsWith(".xml")) {
                        InputStream iss = application.getAssets().open("wbADFiles/" + fileName);
                        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder documentBuilder = builderFactory.newDocumentBuilder();
                        Document document;
                        // The stream is closed in finally so a parse failure does not leak the
                        // asset handle.
                        try {
                            document = documentBuilder.parse(iss);
                        } finally {
                            iss.close();
                        }
                        Element element = document.getDocumentElement();
                        if (element != null) {
                            NodeList adapters = element.getElementsByTagName("adaptername");
                            Element adapterElement = (Element) adapters.item(0);
                            if (adapterElement != null) {
                                if (!adapterNames.contains(adapterElement.getTextContent()))
                                    adapterNames.add(adapterElement.getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    public void onActivityResume(Activity ac) {
        activity = ac;
        AdLogger.info("ADDefine", "activityOnResume   ------------   mActivity = " + activity);
        for (BaseAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onResume();
            }
        }
    }

    public void onActivityPause(Activity ac) {
        for (BaseAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onPause();
            }
        }
    }

    /**
     * Must run before onApplicationCreate and the activity callbacks, because it is what fills
     * adapterNames and then adapters; application is set first since loadAdapterNames reads assets
     * through it.
     */
    public void attachBaseContext(Application application, Context base) {
        this.application = application;
        loadAdapterNames();
        loadAdapters();
        // Only adapters whose init succeeded are in the list, so each one gets the base context
        // exactly once here.
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).applicationAttachBaseContext(application, base);
            }
        }
    }

    public final void loadAdapters() {
        for (String name : adapterNames) {
            loadAdapter(name);
        }
    }

    /**
     * The class must extend BaseAdapter and have a public no-argument constructor for newInstance
     * to work. init receives the activity field, which attachBaseContext does not set itself. Any
     * exception, including an unknown class name, is printed and the adapter is skipped without
     * stopping the other names.
     */
    public final void loadAdapter(String className) {
        if (className == null) {
            return;
        }
        ClassLoader cl = AdPlatformManager.class.getClassLoader();
        try {
            assert cl != null;
            Class<?> clazz = cl.loadClass(className);
            if (BaseAdapter.class.isAssignableFrom(clazz)) {
                BaseAdapter adapter = (BaseAdapter) clazz.newInstance();
                boolean success = adapter.init(activity);
                if (success) {
                    adapters.add(adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invalid JSON ends the call before anything is stored. The param is put into adParams before
     * the platform lookup, replacing any earlier param with the same id, so even a param whose
     * platform has no adapter stays registered and is marked as failed.
     */
    public void loadAD(String jsonStr) {
        final ADParam param = new ADParam();
        if (!param.parseJson(jsonStr)) {
            return;
        }
        adParams.put(param.getId(), param);
        synchronized (this) {
            AdTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    String platform = param.getPlatform();
                    BaseAdapter adapter = findAdapterByName(platform);
                    if (adapter != null) {

                        // Native kinds are msg, yuans, and any type containing nat; for these the
                        // listener caches the loaded payload under the position id so openAD can
                        // render it later. Load failures are left to the param's own state.
                        if (param.getType().equals("msg") || param.getType().equals("yuans") ||
                                param.getType().contains("nat")) {
                            param.setNativeDataLoadListener(new ADParam.NativeDataLoadListener() {
                                @Override
                                public void onDataLoadSuccess(NativeData nativeData) {
                                    getNativeDataArray().put(param.getId(), nativeData);
                                    AdLogger.info("ADDefine", " onDataLoadSuccess  id : " + param.getId());

                                }

                                @Override
                                public void onDataLoadFailed(String errCode, String errMsg) {

                                }
                            });
                        }
                        // The state is moved to loading before the adapter call, then the load is
                        // counted per ad type.
                        param.setLoading();
                        adapter.loadAD(param);
                        AdStatistics.getInstance().recordLoad(param.getType());

                    } else {
                        //广告平台未找到
                        param.setLoadFailed("", "not find this platform : " + platform);
                        AdLogger.info("ADDefine", "loadAD   not find this platform : " + platform);
                    }
                }
            });
        }
    }

    /**
     * Only acts on an id already registered by loadAD; putValues copies the request's fields onto
     * that stored param before it is opened on the task runner.
     */
    public void openAdByJson(String jsonStr) {
        HashMap<String, String> mapParams = parseJsonToMap(jsonStr);
        final ADParam param = parseAdParam(mapParams);
        if (param == null) {
            return;
        }
        param.putValues(mapParams);
        synchronized (this) {
            AdTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    openAD(param, new ADContainer() {
                        @Override
                        public void addADView(View view, String type) {
                            // icon and minivideo ads are marked opened as soon as their view is
                            // handed over, since they report no separate show event here.
                            if (param != null) {
                                if (param.getType().equals("icon") || param.getType().equals("minivideo") || param.getOpenType().equals("icon")) {
                                    param.setOpened();
                                }
                            }
                            // Goes through the shared manager so the view lands in the container
                            // layout of the current activity.
                            AdPlatformManager.getManager().addADView2(view, type);
                        }

                        @Override
                        public Activity getActivity() {
                            return getCurrentActivity();
                        }
                    });
                }
            });
        }
    }

    /**
     * Merges the request into the stored param, then picks one of three routes: a msg ad opened as
     * banner is drawn by a cached NativeAdRenderer from the cached payload, a msg ad opened as
     * plaque is shown in a NewNativePlaqueView, and everything else goes to the adapter. The
     * result reports only whether the platform's adapter was found.
     */
    public boolean openAD(ADParam param, ADContainer adContainer) {
        ADParam adParam = getAdParam(param.getId());
        if (adParam == null) {
            return false;
        }
        adParam.merge(param);

        String platform = adParam.getPlatform();
        BaseAdapter adapter = findAdapterByName(platform);
        AdLogger.debug("SDKManager", "openType:" + adParam.getOpenType() + ",type:" + adParam.getType());
        if (adapter != null) {
            AdLogger.debug("SDKManager", "openAD:   1 ");
            // bannerActivity is updated on every banner open, whichever route follows.
            if (adParam.getOpenType().equalsIgnoreCase("banner")) {
                bannerActivity = activity;
            }
            AdLogger.debug("SDKManager", "openAD:   getOpenType " + adParam.getOpenType());
            AdLogger.debug("SDKManager", "openAD:   getId " + adParam.getId());
            if (adParam.getOpenType().equalsIgnoreCase("banner") && adParam.getType().equalsIgnoreCase("msg")) {
                NativeAdData natData = (NativeAdData) getNativeData(adParam);
                // Without a cached payload nothing is drawn and the state is left unchanged.
                if (natData != null) {
                    adParam.setOpening();
                    adParam.recordOpenTime();
                    NativeAdRenderer adRender;

                    // Reusing the renderer per id means closeAD can later find the same instance
                    // to close it.
                    if (adViews.containsKey(adParam.getId())) {
                        adRender = adViews.get(adParam.getId());
                    } else {
                        Context context = CoreManager.getInstance().getContext();
                        AdLogger.debug("SDKManager", "context:" + context);
                        adRender = new NativeAdRenderer(context);
                        adViews.put(adParam.getId(), adRender);
                    }
                    // A caller may pass null; the fallback container behaves like the one
                    // openAdByJson builds.
                    if (adContainer == null) {
                        adContainer = new ADContainer() {
                            @Override
                            public void addADView(View view, String type) {
                                if (adParam != null) {
                                    if (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon")) {
                                        adParam.setOpened();
                                    }
                                }
                                AdPlatformManager.getManager().addADView2(view, type);
                            }

                            @Override
                            public Activity getActivity() {
                                return getCurrentActivity();
                            }
                        };
                    }
                    adRender.render(natData, adContainer);
                }
            } else if (TextUtils.equals(param.getType(), "msg")
                    && TextUtils.equals(adParam.getOpenType(), "plaque")) {

                adParam.setOpening();
                adParam.recordOpenTime();
                // The plaque reads the payload straight from nativeDataArray, before the removal
                // below runs.
                nativePlaqueView = new NewNativePlaqueView(CoreManager.getInstance().getActivityContext(),
                        nativeDataArray.get(adParam.getId()),
                        new NewNativePlaqueView.OnCloseListener() {
                            @Override
                            public void onClose() {
                                // Clearing the field lets closeAD skip closing a plaque the user
                                // already dismissed.
                                nativePlaqueView = null;
                            }
                        });
                nativePlaqueView.show();
            } else {
                adParam.setOpening();
                adParam.recordOpenTime();
                if (adContainer != null) {
                    adapter.openAD(adParam, adContainer);
                } else {
                    adapter.openAD(adParam, new ADContainer() {
                        @Override
                        public void addADView(View view, String type) {
                            if (adParam != null) {
                                if (adParam.getType().equals("icon") || adParam.getType().equals("minivideo") || adParam.getOpenType().equals("icon")) {
                                    adParam.setOpened();
                                }
                            }
                            AdPlatformManager.getManager().addADView2(view, type);
                        }

                        @Override
                        public Activity getActivity() {
                            return getCurrentActivity();
                        }
                    });
                }
            }
            // Each cached native payload serves one open; a new load is needed before the next
            // one.
            getNativeDataArray().remove(adParam.getId());

            return true;
        } else {
            adParam.setOpenFailed("", "not find this platform : " + platform);
            AdLogger.info("ADDefine", "openAD  not find this platform : " + platform);
            // A failed open also drops the cached payload for this id.
            getNativeDataArray().remove(adParam.getId());

        }
        return false;
    }

    /**
     * Like openAdByJson, only ids registered by loadAD are acted on; the close itself runs on the
     * task runner.
     */
    public void closeAdByJson(String jsonStr) {
        HashMap<String, String> mapParams = parseJsonToMap(jsonStr);
        final ADParam param = parseAdParam(mapParams);
        if (param == null) {
            return;
        }
        synchronized (this) {
            AdTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    closeAD(param);
                }
            });
        }
    }

    /**
     * Stored params are merged with the request first. For msg ads a cached renderer is closed
     * even before the adapter is looked up, so a banner drawn from native data is removed even
     * when the platform adapter is missing.
     */
    public void closeAD(ADParam param) {
        AdLogger.info("ADDefine", "closeAD   adParam = " + param);
        ADParam adParam = getAdParam(param.getId());
        if (adParam == null) {
            return;
        }
        adParam.merge(param);

        String platform = adParam.getPlatform();
        final BaseAdapter adapter = findAdapterByName(platform);
        AdLogger.info("ADDefine", "closeAD   platform : " + platform +
                "  positionName = " + param.getPositionName() +
                " type = " + param.getType() + " openType = " + param.getOpenType());
        if (adParam.getType().equalsIgnoreCase("msg") &&
                adViews.containsKey(adParam.getId())) {
            NativeAdRenderer adRender = adViews.get(param.getId());
            if (adRender != null) {
                adRender.close();
            }
        }
        if (adapter != null) {
            // A msg ad opened as a plaque is closed through the shared plaque view, as openAD showed
            // it, not the adapter.
            if (TextUtils.equals(param.getType(), "msg") && TextUtils.equals(adParam.getOpenType(), "plaque")) {
                if (nativePlaqueView != null) {
                    nativePlaqueView.close();
                }
            } else {
                adapter.closeAD(adParam);
            }
        } else {
            AdLogger.info("ADDefine", "closeAD  not find this platform : " + platform);
        }
    }

    /**
     * Matching ignores case and returns the first hit; a null name never matches, so it yields
     * null.
     */
    public final BaseAdapter findAdapterByName(String name) {
        for (BaseAdapter adapter : adapters) {
            if (adapter != null && adapter.getName().equalsIgnoreCase(name)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Returns 0 when the position is unknown or the id is negative.
     */
    public int getAdValue(int positionId) {
        ADParam adParam = getAdParam(positionId);
        if (adParam != null) {
            return adParam.getValue();
        }
        return 0;
    }

    /**
     * True means the request was handed to the executor on another thread, not that the source
     * loaded; false means no adapter matched the platform name.
     */
    public boolean loadAdSource(final AdRequest request) {
        final BaseAdapter adapter = findAdapterByName(request.getPlatformName());
        if (adapter != null) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    adapter.loadAdSource(request);
                }
            };
            AdExecutor.execute(runnable);
            return true;
        }
        return false;
    }

    /**
     * Returns the stored instance for the id field, or null for empty input or a missing id; a
     * non-numeric id makes Integer.parseInt throw NumberFormatException.
     */
    public ADParam getAdParamByJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        HashMap<String, String> mapParams = parseJsonToMap(jsonStr);
        String id = mapParams.get("id");
        if (id == null) {
            return null;
        }
        return adParams.get(Integer.parseInt(id));
    }

    /**
     * Same lookup as getAdParamByJson but on an already parsed map; the returned object is the one
     * held in adParams, so changes to it affect later opens and closes.
     */
    public final ADParam parseAdParam(HashMap<String, String> mapParams) {
        if (mapParams == null) {
            return null;
        }
        String id = mapParams.get("id");
        if (id == null) {
            return null;
        }
        return adParams.get(Integer.parseInt(id));
    }

    /**
     * Asks the matching adapter to check the state of a registered position, on the task runner.
     */
    public void checkAdByJson(String jsonStr) {
        HashMap<String, String> mapParams = parseJsonToMap(jsonStr);
        final ADParam param = parseAdParam(mapParams);
        if (param == null) {
            return;
        }
        synchronized (this) {
            AdTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    String platform = param.getPlatform();
                    BaseAdapter adapter = findAdapterByName(platform);
                    if (adapter != null) {
                        adapter.checkAD(param);
                    } else {
                        AdLogger.info("ADDefine", "closeAD  not find this platform : " + platform);
                    }
                }
            });
        }
    }

    /**
     * Links the param into the cached payload's data before returning it, so the renderer sees the
     * current, merged param. Returns null when no payload is cached for the id.
     */
    public NativeData getNativeData(ADParam adParam) {
        NativeData nativeData = null;
        if (adParam != null) {
            AdLogger.debug("ADDefine", "get id:" + adParam.getId() + ",name:" + adParam.getType());
            AdLogger.debug("ADDefine", "nativeDataArray:" + nativeDataArray.toString());
            nativeData = nativeDataArray.get(adParam.getId());
            if (nativeData != null) {
                nativeData.getData().setADParam(adParam);
            }
        } else {
            AdLogger.info("ADDefine", "getNativeData error :  param is null");
        }

        return nativeData;
    }

    private SparseArray<NativeData> getNativeDataArray() {
        return nativeDataArray;
    }

    /**
     * Builds a fresh param from the JSON only to read its id and pass it on; the cached payload
     * for that id is dropped before the result is forwarded to ADManager.
     */
    public void openResult(String jsonStr, int result) {
        AdLogger.info("ADDefine", "openResult --  " + jsonStr);
        ADParam adParam = new ADParam(parseJsonToMap(jsonStr));
        getNativeDataArray().remove(adParam.getId());
        ADManager.getInstance().openResult(adParam, result);
    }

    /**
     * Every value is stored as text, so {"id":3,"type":"msg"} becomes id to "3" and type to "msg".
     * Null or empty input and JSON that fails to parse in the constructor both yield an empty map,
     * never null.
     */
    public HashMap<String, String> parseJsonToMap(String jsonStr) {
        HashMap<String, String> eventBody = new HashMap<String, String>();
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                JSONArray jsonNames = json.names();
                // names() is null for an empty object
                if (jsonNames != null) {
                    for (int i = 0; i < jsonNames.length(); i++) {
                        eventBody.put(jsonNames.getString(i), json.getString(jsonNames.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventBody;
    }


    /**
     * Only reaches adapters that attachBaseContext already loaded; called earlier, it forwards to
     * none.
     */
    public void onApplicationCreate(Application app) {
        application = app;
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).applicationOnCreate(app);
            }
        }
    }

    /**
     * Compares references, so a new instance of the same activity class also counts as a change.
     */
    public boolean hasActivityChanged() {
        return bannerActivity != activity;
    }

    public Activity getCurrentActivity() {
        AdLogger.info("ADDefine", "getCurrentActivity   ------------   mActivity = " + activity);
        return activity;
    }

    public Application getApplication() {
        return application;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // Container layouts are created once per activity and shared between related ad types
    public FrameLayout getContainerLayout(String type) {
        // The activity's hashCode is the key, so each activity instance gets its own set of
        // layouts added to its content view.
        String activityId = "" + activity.hashCode();

        HashMap<String, FrameLayout> layoutMap = containerLayouts.get(activityId);
        if (layoutMap != null) {
            // A type outside the preset list gets its own full-screen layout, with default
            // gravity, on a later call for this activity.
            if (!layoutMap.containsKey(type)) {
                FrameLayout adLayout = new FrameLayout(activity);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                activity.addContentView(adLayout, lp);
                layoutMap.put(type, adLayout);
                containerLayouts.put(activityId, layoutMap);
                return adLayout;
            }
        } else {
            // First call for an activity builds four shared layouts: one full screen for icon and
            // miniVideo, one wrap-content bottom strip for banner and natBanner, one full screen
            // for msg and yuans, and one full screen for splash and natSplash.
            layoutMap = new HashMap<>();
            FrameLayout adLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(adLayout, lp);
            layoutMap.put("icon", adLayout);
            layoutMap.put("miniVideo", adLayout);

            adLayout = new FrameLayout(activity);
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(adLayout, lp);
            layoutMap.put("banner", adLayout);
            layoutMap.put("natBanner", adLayout);


            adLayout = new FrameLayout(activity);
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(adLayout, lp);

            layoutMap.put("msg", adLayout);
            layoutMap.put("yuans", adLayout);

            adLayout = new FrameLayout(activity);
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(adLayout, lp);

            layoutMap.put("splash", adLayout);
            layoutMap.put("natSplash", adLayout);
            containerLayouts.put(activityId, layoutMap);
        }

        return layoutMap.get(type);
    }

    /**
     * Icon and miniVideo views accumulate in their layout, while every other type replaces what
     * was there, so only one such ad is visible per layout. Nothing is added when no layout exists
     * for the type.
     */
    public void addADView2(View view, String type) {

        FrameLayout layout = getContainerLayout(type);
        if (layout != null) {
            if (!"icon".equals(type) && !"miniVideo".equals(type)) {
                layout.removeAllViews();
            }
            layout.addView(view);
        }
    }

    /**
     * The first call for an activity also creates its layouts; INVISIBLE in the hide methods keeps
     * the banner strip's space in the layout.
     */
    public void showBanner() {
        FrameLayout layout = getContainerLayout("banner");
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner() {
        FrameLayout layout = getContainerLayout("banner");
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    public void showMsg() {
        FrameLayout layout = getContainerLayout("msg");
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    public void hideMsg() {
        FrameLayout layout = getContainerLayout("msg");
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
