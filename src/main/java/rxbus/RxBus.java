/*
 * Process-wide event bus. Callers register under a tag to get a fresh subject-backed Observable,
 * post pushes a value to every subject under that tag, and unregister removes one subject or the
 * whole tag. The singleton from getInstance holds the shared tag map, so a listener must register
 * before a value is posted to see it.
 */
package rxbus;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {


    /**
     * Each tag maps to one list holding one subject per register call, so a single tag can have
     * several live listeners at once.
     */
    public ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<Object, List<Subject>>();
    public static RxBus instance;
    public static synchronized RxBus getInstance() {
        if(instance==null)
            instance=new RxBus();
        return instance;
    }

    public static boolean isEmpty(Collection<Subject> arr) {
        return arr == null || arr.isEmpty();
    }

    /**
     * Values are observed on the Android main thread and errors are only printed. The method
     * returns the singleton rather than this, for chaining.
     */
    public RxBus OnEvent(Observable<?> observable, Action1<Object> observer) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        return getInstance();
    }

    /**
     * 发送
     *
     * @param o
     */
    public void post(@NonNull Object o) {

        // The tag is the fully qualified class name. For example, posting a String reaches only
        // subjects registered under "java.lang.String".
        post(o.getClass().getName(), o);
    }

    /**
     * 注册事件源
     *
     * @param tag
     * @param <T>
     * @return
     */
    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> observerList = subjectMapper.get(tag);
        if (null == observerList) {
            observerList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, observerList);
        }

        // Every call makes a new subject, adds it to the tag's list and returns it, so the
        // returned Observable is the handle needed later by unregister(tag, observable).
        PublishSubject<T> subject = PublishSubject.create();
        observerList.add(subject);
        return subject;
    }

    public void unregister(@NonNull Object tag) {
        List<Subject> observerList = subjectMapper.get(tag);
        if (observerList != null) {
            // Drops the whole list, so every listener registered under this tag stops receiving
            // values, not just one.
            subjectMapper.remove(tag);
        }
    }



    /**
     * 发送消息
     *
     * @param tag
     * @param content
     */
    public void post(@NonNull Object tag, @NonNull Object content) {
        // Delivery is synchronous on the posting thread and follows registration order. A tag with
        // no list or an empty list is ignored.
        List<Subject> observerList = subjectMapper.get(tag);
        if (!isEmpty(observerList)) {
            for (Subject observer : observerList) {
                observer.onNext(content);
            }
        }
    }

    /**
     * 取消注册
     *
     * @param tag
     */
    public RxBus unregister(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (observable == null) return getInstance();
        List<Subject> observerList = subjectMapper.get(tag);
        if (null != observerList) {
            // Removal matches by equality, so the argument must be the exact object returned by
            // register. When it was the last subject, the tag entry itself is dropped.
            observerList.remove((Subject) observable);
            if (isEmpty(observerList)) {
                subjectMapper.remove(tag);
            }
        }
        return getInstance();
    }



}
