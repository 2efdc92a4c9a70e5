/*
 * Ties bus registrations to one owner. on registers an event type with the shared RxBus, remembers
 * the returned Observable and collects its main-thread subscription, and clear unsubscribes them
 * all and unregisters each remembered Observable.
 */
package rxbus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RxSubscriptionManager {

    public RxBus mRxBus ;
    public Map<String, Observable<?>> mObservables;
    public CompositeSubscription mCompositeSubscription;

    public RxSubscriptionManager(){
        mRxBus = RxBus.getInstance();
        mObservables = new HashMap<>();
        //当mCompositeSubscription执行unsubscribe时，
        //所有它内部包含的订阅全部解绑。
        mCompositeSubscription = new CompositeSubscription();
    }

    public void add(Subscription s){
        mCompositeSubscription.add(s);
    }

    public void clear(){
        // A CompositeSubscription that has been unsubscribed unsubscribes anything added later at
        // once, so listeners added after clear never fire on this manager.
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry:  mObservables.entrySet()) {
            mRxBus.unregister(entry.getKey(), entry.getValue());
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * The map keeps one Observable per event type. A second call with the same type replaces the
     * first entry in the map.
     */
    public  <T> void on(String eventType,Action1<T> action1){
        Observable<T> mObservable=mRxBus.register(eventType);
        mObservables.put(eventType,mObservable);
        Observable<T> t=mObservable.observeOn(AndroidSchedulers.mainThread());
        Subscription s=t.subscribe(action1, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        mCompositeSubscription.add(s);
    }

    public void post(Object eventType,Object o){
        mRxBus.post(eventType,o);
    }
}
