/*
 * Subscribes RxJava Observables with callbacks that log errors instead of leaving them unhandled,
 * and installs a global RxJava error handler.
 */
package com.dormerio.lib_base.ext

import android.util.Log

import com.dormerio.lib_base.utils.EDLog

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

fun <T> Observable<T>.subscribeWithDisposable(disposable: CompositeDisposable, call:(T)->Unit){
    this.subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            // Adding the subscription to the composite lets its owner cancel this stream by
            // clearing or disposing the composite.
            disposable.add(d)
        }

        override fun onComplete() {

        }

        override fun onNext(entity: T) {
            call(entity)
        }

        // Errors are only logged; call is not invoked and the stream ends.
        override fun onError(e: Throwable) {
            e.printStackTrace()
            Log.e("Rxjava_error",e.message.toString())
        }
    })
}

// Called with the observable as the first argument too.
@JvmName("subscribeWithDisposableOf")
fun <T> subscribeWithDisposable(observable: Observable<T>, disposable: CompositeDisposable, call: (T) -> Unit) =
    observable.subscribeWithDisposable(disposable, call)

fun <T> Observable<T>.subscribeWithoutError(){
    // Items are discarded and the subscription is not kept, so the stream cannot be cancelled from
    // outside.
    this.subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onComplete() {

        }

        override fun onNext(entity: T) {

        }

        override fun onError(e: Throwable) {
            Log.e("rxjava","subscribeWithoutError_onError:"+e.message)
            e.printStackTrace()
        }
    })
}

fun setRxJavaError(){
    // Replaces any previously installed global handler; errors Rx cannot deliver to a subscriber
    // are logged here only once this has run.
    RxJavaPlugins.setErrorHandler {
        it.printStackTrace()
        EDLog.e("--setRxJavaError: ${it}")
    }
}
