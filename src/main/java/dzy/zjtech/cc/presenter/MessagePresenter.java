/*
 * Loads the user's message list from UserMessageApi and passes it to a MessageView. Failures get
 * only the base subscriber's handling, since no onError override exists.
 */
package dzy.zjtech.cc.presenter;

import dzy.zjtech.cc.base.BaseModel;
import dzy.zjtech.cc.callback.MessageView;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.MyMessageModel;
import network.BaseSubscriber;
import dzy.zjtech.cc.service.UserMessageApi;

import java.util.List;

public class MessagePresenter extends BaseModel {
    UserMessageApi messageService;

    @Override
    protected void init() {
        messageService = createService(UserMessageApi.class);
    }

    public void loadMessages(final MessageView view, String token, String key, String lastId, String number) {
        // The service call receives key last, after lastId and number, which differs from the
        // order of this method's own parameters.
        request(view, transformResult(messageService.getUserMessages(token, lastId, number, key)), new BaseSubscriber<JsonResponse<List<MyMessageModel>>, List<MyMessageModel>>(view) {
            @Override
            public void onSuccess(List<MyMessageModel> myMessageModels) {
                view.showMessages(myMessageModels);
            }
        });
    }

}
