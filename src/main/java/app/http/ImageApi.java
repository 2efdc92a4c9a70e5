package app.http;

/**
 * 图片上传访问接口
 */

public interface ImageApi {


}
