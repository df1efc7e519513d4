/*
 * Static entry points for the staff document requests. Each method asks the HttpManager singleton
 * for its service, calls one service method to get an Observable of the raw ResponseBody, and
 * passes that Observable with the caller's observer to HttpManager.subscribe. No response parsing
 * happens here, so the observer receives the unparsed body. saveCustomerinfo and the six methods
 * that take only an observer first set a dialog loading style on the shared HttpManager; the other
 * lookup methods do not touch the loading style.
 */
package com.galnodor.staff.bean.netbean;

import http.HttpManager;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import loading.LoadingStyle;

public class DocumentSubscribe {

    /**
     * The request bean goes to the service unchanged; the room, customer and detail lookups below
     * follow the same two steps with their own bean types.
     */
    public static void getBuildlist(BuildRequestBean bean, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getBuildlist(bean);
        HttpManager.getInstance().subscribe(observable, observer);
    }

    /**
     * Same flow as getBuildlist, with a RoomRequestBean as the argument.
     */
    public static void getRoomlist(RoomRequestBean bean, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getRoomlist(bean);
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getCustomerlist(CustomerlistRequestBean bean, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getCustomerlist(bean);
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getCustomerdetail(CustdetaiRequestBean bean, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getCustomerdetail(bean);
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getRoomdetail(RoomdetaiRequestBean bean, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getRoomdetail(bean);
        HttpManager.getInstance().subscribe(observable, observer);
    }

    /**
     * The bean carries only carsNo, which is passed through as the lookup argument.
     */
    public static void getRoometailBycar(GetRoombycarRequestBean bean, DisposableObserver<ResponseBody> observer) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getRoometailBycar(bean);
        HttpManager.getInstance().subscribe(observable, observer);
    }


    /**
     * Unlike the others, takes the observer first, then forwards s and i to the service unchanged
     * and in that order.
     */
    public static void getOrglist(DisposableObserver<ResponseBody> observer, String s, int i) {
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getOrglist(s, i);
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void saveCustomerinfo(PostinfoRequestBean bean, DisposableObserver<ResponseBody> observer) {
        // Set before subscribe is called, so the style is already in place on the shared
        // HttpManager instance when this request is subscribed.
        HttpManager.getInstance().setLoadingStyle(LoadingStyle.DIALOG);
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().saveCustomerinfo(bean);
        HttpManager.getInstance().subscribe(observable, observer);
    }

    /**
     * Sends no request body; this method and the five after it differ only in the service method
     * they call.
     */
    public static void getNativelist( DisposableObserver<ResponseBody> observer) {
        HttpManager.getInstance().setLoadingStyle(LoadingStyle.DIALOG);
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getNativelist();
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getGnederlist( DisposableObserver<ResponseBody> observer) {
        HttpManager.getInstance().setLoadingStyle(LoadingStyle.DIALOG);
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getGnederlist();
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getMarrlist( DisposableObserver<ResponseBody> observer) {
        HttpManager.getInstance().setLoadingStyle(LoadingStyle.DIALOG);
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getMarrlist();
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getReligionlist( DisposableObserver<ResponseBody> observer) {
        HttpManager.getInstance().setLoadingStyle(LoadingStyle.DIALOG);
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getReligionlist();
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getRacelist( DisposableObserver<ResponseBody> observer) {
        HttpManager.getInstance().setLoadingStyle(LoadingStyle.DIALOG);
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getRacelist();
        HttpManager.getInstance().subscribe(observable, observer);
    }

    public static void getEduLevellist( DisposableObserver<ResponseBody> observer) {
        HttpManager.getInstance().setLoadingStyle(LoadingStyle.DIALOG);
        Observable<ResponseBody> observable = HttpManager.getInstance().getService().getEduLevellist();
        HttpManager.getInstance().subscribe(observable, observer);
    }
}
