/*
 * Queues gift message strings and shows them one at a time. addTask queues a string, and a
 * background Consumer thread posts the queue head to a handler, which passes it to the view. The
 * isFinished flag gates the consumer: after posting, the consumer marks itself busy and posts
 * nothing more until notifyNext sets the flag again. The consumer never removes items itself, so
 * removeFirst must run before notifyNext. The thread ends when the queue is empty, and addTask
 * starts a new one when it adds to an empty queue.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomShowGiftView;

import java.util.LinkedList;

public class ChatroomShowGiftPresenter extends MvpPresenter<ChatroomShowGiftView.View> implements ChatroomShowGiftView.Presenter {
    /**
     * Pending gift messages, with the head being the one currently shown. Access goes through the
     * presenter's monitor.
     */
    LinkedList<String> objects = new LinkedList<>();
    /**
     * True when the consumer may post the next head. It is volatile because the consumer thread
     * reads it while other threads set it.
     */
    volatile boolean isFinished = true;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the presenter. Only what 101 is forwarded to the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                Object obj = msg.obj;
                v.showGift(obj.toString());
            }
        }
    };

    public ChatroomShowGiftPresenter(ChatroomShowGiftView.View view) {
        super(view);
    }

    @Override
    public void startLoop() {
        // Every call starts a separate thread. addTask calls this only when the queue was empty.
        Consumer consumer = new Consumer();
        Thread thread = new Thread(consumer);
        thread.setName("轮询线程");
        thread.start();
    }

    @Override
    public void notifyNext() {
        //通知数据工作者，下一个数据和处理
        isFinished = true;
    }

    @Override
    public void notifyExecute() {
        //通知数据工作者，开始运行，不要执行下一个
        isFinished = false;
    }


    @Override
    public synchronized void addTask(String msg, boolean isPublic) {
        //添加一个任务
        boolean startConsumer = false;
        try {
            // An empty queue means no consumer is active, so one must be started after this
            // message is queued.
            if (objects.isEmpty()) {
                // queue was empty: start the polling thread once the message is queued
                startConsumer = true;
            } else {
                String s = objects.getLast();
                // Back-to-back duplicates are dropped: if the last queued string equals msg,
                // nothing is added and no thread is started.
                if (s.equals(msg)) {
                    return;
                }
            }
            if (isPublic) {
                // priority: insert right after the one currently shown
                if (!objects.isEmpty()) {
                    // Inserting at index 1 keeps the head in place, since it may already be on
                    // screen. For example, [a, b] plus public c becomes [a, c, b].
                    objects.add(1, msg);
                } else {
                    objects.addFirst(msg);
                }
            } else {
                objects.addLast(msg);
            }
            // The thread starts only after the message is queued, so its first empty check does
            // not end it at once.
            if (startConsumer) {
                startLoop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized void removeFirst() {
        // LinkedList.removeFirst throws NoSuchElementException if the queue is already empty.
        objects.removeFirst();
    }

    public class Consumer implements Runnable {
        @Override
        public void run() {
            // Loops without sleeping while isFinished is false, rechecking the queue on each pass.
            while (true) {
                synchronized (ChatroomShowGiftPresenter.this) {
                    if (objects.isEmpty()) {
                        return;
                    }
                }
                if (isFinished) {

                    try {
                        // mark busy, then hand the head of the queue to the UI thread
                        notifyExecute();
                        Message message = Message.obtain();
                        message.what = 101;
                        synchronized (ChatroomShowGiftPresenter.this) {
                            // This only reads the head, so the item stays queued. If notifyNext is
                            // called without removeFirst, the same gift is posted again.
                            message.obj = objects.getFirst();
                        }
                        handler.sendMessage(message);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
