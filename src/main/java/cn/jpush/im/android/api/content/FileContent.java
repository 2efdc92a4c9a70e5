/*
 * Message content that wraps a local file for sending and downloads a received file on request.
 * The constructors record a display name and hand the file to the inherited initMediaMetaInfo with
 * the file type and a format taken from that name. downloadFile first reuses an existing local
 * copy, then checks the network, and only then downloads in a TaskRunner task. On success it
 * stores the new path and updates the message before calling back. msgs holds the fixed texts used
 * for the precondition keys, the error text and the result descriptions.
 */
package cn.jpush.im.android.api.content;

import android.text.TextUtils;

import cn.zensaro.common.concurrent.TaskRunner;
import cn.zensaro.biz.AppInfo;
import cn.zensaro.biz.manager.MediaDownloader;
import cn.zensaro.biz.manager.MessageManager;
import cn.zensaro.biz.model.InternalMessage;
import cn.zensaro.biz.utils.CallbackDispatcher;
import cn.zensaro.biz.utils.Signer;
import cn.zensaro.support.google.gson.annotations.Expose;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

public class FileContent extends MediaContent {
    public static final long MAX_FILE_SIZE = 0L;
    @Expose
    public String fname;

    public static final String[] msgs;

    static {
        String[] values = {"", "", "", "", ""};
        String[] decrypted = new String[values.length];
        for (int n = 0; n < values.length; n++) {
            char[] decryptArray = values[n].toCharArray();
            for (int i = 0; i < decryptArray.length; i++) {
                decryptArray[i] = (char) (decryptArray[i] ^ (i % 5 == 0 ? 9 : i % 5 == 1 ? 53 : i % 5 == 2 ? 115 : i % 5 == 3 ? 117 : 75));
            }
            decrypted[n] = new String(decryptArray).intern();
        }
        msgs = decrypted;
    }

    public FileContent() {

    }

    public FileContent(File file) throws FileNotFoundException, JMFileSizeExceedException {
        internalFileContent(file, null);
    }

    public FileContent(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException {
        internalFileContent(file, fileName);
    }

    private void internalFileContent(File file, String fileName) throws FileNotFoundException, JMFileSizeExceedException {
        // If the precondition fails, this returns without an exception, which leaves fname and the
        // media fields unset.
        if(!CallbackDispatcher.checkPreconditionNoCallback(msgs[4], null)) {
            return;
        }
        if(file == null) {
            throw new FileNotFoundException(msgs[3]);
        }else {
            // Both a null and an empty fileName fall back to the file's own name, so getFileName
            // is never empty for a file with a name.
            if (TextUtils.isEmpty(fileName)) {
                this.fname = file.getName();
            } else {
                this.fname = fileName;
            }
            initMediaMetaInfo(file, ContentType.file, Signer.extractFormat(this.fname));
        }
    }

    /**
     * 下载文件。文件内容将缓存为一个本地文件，通过回调函数参数的 File 类进行访问
     * @param message 该 FileContent 所在的 Message
     * @param callback 下载完成后的回调函数
     */
    public void downloadFile(final Message message, final DownloadCompletionCallback callback) {

        // If the check fails, nothing below runs, including any dispatch of a result.
        if(!CallbackDispatcher.checkPrecondition(msgs[1], callback)) {
            return;
        }
        // 本地文件已存在时直接返回
        String localPath = getLocalPath();
        // An existing local copy is returned with status 0 and no network access. A recorded path
        // whose file was deleted falls through to a fresh download.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            File file = new File(localPath);
            CallbackDispatcher.dispatchResult(callback, 0, msgs[2], file);
            return;
        }

        if(!AppInfo.isNetworkAvailable()) {
            // The no-network case returns code 871310 with no file argument.
            CallbackDispatcher.dispatchResult(callback, 871310, msgs[0]);
            return;
        }

        TaskRunner.execute(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                MediaDownloader mediaDownloader = new MediaDownloader();
                MediaDownloader.DownloadOptions downloadOptions = new MediaDownloader.DownloadOptions();
                // The stored CRC32 and hash go into the download options along with media_id.
                downloadOptions.crc32 = media_crc32;
                downloadOptions.hash = hash;
                mediaDownloader.download((InternalMessage) message, media_id, downloadOptions, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int status, String desc, File file) {
                        if(status == 0) {
                            // local_path is set only on status 0, and before updateMessageContent,
                            // so the saved content carries the new path. A failed download leaves
                            // the old path unchanged.
                            local_path = file.getAbsolutePath();

                            updateMessageContent(message, FileContent.this);
                        }
                        // The caller's callback gets the downloader's status, description and file
                        // whether the download succeeded or failed.
                        CallbackDispatcher.dispatchResult(callback, status, desc, file);
                    }
                });
                return null;
            }
        });
    }

    public String getFileName() {
        return this.fname;
    }

    @Override
    public boolean needAutoDownloadWhenRecv() {
        return false;
    }

    @Override
    public void cancelDownload(Message msg) {
        // The message must be an InternalMessage, or the cast throws ClassCastException. The
        // cancel is keyed by this content's media_id.
        MessageManager.getInstance().cancelDownload((InternalMessage) msg, media_id);
    }
}
