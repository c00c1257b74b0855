/*
 * Runs as a background WorkManager job: it reads a link from input key KEY_INPUTDATA, passes it to
 * Utils.extractVideo, and returns the video URL, preview URL and parse result code as output data.
 * If extraction throws, the job fails with only the Parse_Failed code in its output.
 */
package com.jallanix.tvd;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.task.ParseResult;
import app.tvd.core.VideoInfo;
import shared.util.helper.base.Utils;

public class ExtractWorker extends Worker {
    public ExtractWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // Starts as Parse_Failed so the catch path reports that code, because it returns before
        // any value from VideoInfo is read.
        ParseResult extractResult = ParseResult.Parse_Failed;
        VideoInfo videoInfo = null;
        String videoUrl = "";
        String previewUrl = "";


        String link = getInputData().getString("KEY_INPUTDATA");
        try {
            videoInfo = Utils.extractVideo(link);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ExtractWorker", "==== doWork, extract extractResult: " + extractResult + ", value1:" + videoUrl + ",value2:" + previewUrl);
            Data outputData = new Data.Builder()
                    .putInt("KEY_OUTPUT_PARSE_RESULT", extractResult.code)
                    .build();
            return Result.failure(outputData);
        }
        // Reached only when extractVideo did not throw, and success is returned from here on, so
        // callers must check the parse result code in the output as well as the work state.
        videoUrl = videoInfo.videoUrl;
        previewUrl = videoInfo.previewUrl;
        extractResult = videoInfo.result;

        Data outputData = new Data.Builder()
                .putString("KEY_OUTPUT_VIDEO_URL", videoUrl)
                .putString("KEY_OUTPUT_VIDEO_PREVIEW_URL", previewUrl)
                .putInt("KEY_OUTPUT_PARSE_RESULT", extractResult.code)
                .build();

        return Result.success(outputData);
    }
}
