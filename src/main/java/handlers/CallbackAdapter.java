package handlers;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.main.ResultCallback;

import com.telvalor.ui.home.HomeFragment;

import guard.Guard;

import java.util.concurrent.CountDownLatch;

import store.Operation;

import sync.SyncRunner;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.OnSuccessListener;
import tasks.Task;

public final class CallbackAdapter implements FragmentResultListener, OnSuccessListener, Guard.Section, Continuation, OnCompleteListener {

    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ((HomeFragment) target).showFirstTimeTip();
    }

    @Override
    public void onComplete(Task task) {
        ((SyncRunner.Callback) target).done();
    }

    @Override
    public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultCallback) target).onSuccess(Boolean.TRUE);
    }

    @Override
    public Object execute() {
        return ((Operation) target).perform();
    }

}
