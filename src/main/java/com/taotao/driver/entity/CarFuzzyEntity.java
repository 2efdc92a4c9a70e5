/*
 * Holds one vehicle record from a fuzzy lookup: identifiers, belonging and operating company,
 * city, garage, frame and engine numbers, brand and model, state, position, insurance company and
 * battery readings. Every member is a plain stored value with a matching getter and setter, and no
 * getter substitutes a default, so reference fields may come back null. Many name fields are typed
 * Object rather than String, and the numeric ones are primitives, which shapes what callers see
 * when a value is absent.
 */
package com.taotao.driver.entity;

/**
 * 车辆模糊查询实体类
 */
public class CarFuzzyEntity {

    /**
     * Primitive ints such as this id cannot be null. If nothing sets them they read 0, so a 0
     * cannot be told apart from a missing value.
     */
    private int id;
    private String number;
    private int belongCompanyId;
    /**
     * This and the other Object fields accept whatever value is assigned, including null. Callers
     * must check the runtime type or call toString before treating the value as text.
     */
    private Object belongCompanyName;
    private int operationCompanyId;
    private Object operationCompanyName;
    private String cityNo;
    private Object cityName;
    /**
     * garageId, brandId, modelId, carNoType and insuranceCompany are ints, each stored apart from
     * its name field; setting one does not update the other.
     */
    private int garageId;
    private Object garageName;
    /**
     * frameNo and engineNo are Strings, while engineId and engineNumber further down are Object.
     * All four are stored independently.
     */
    private String frameNo;
    private String engineNo;
    private String maker;
    private int brandId;
    private int modelId;
    private Object brandName;
    private Object modelName;
    private String color;
    /**
     * createBy is Object while updateBy is int, so a missing createBy reads null but a missing
     * updateBy reads 0.
     */
    private Object createBy;
    private String createTime;
    private int updateBy;
    private String updateTime;
    private Object pointId;
    private Object pointName;
    private Object provinceNo;
    private Object provinceName;
    /**
     * state is an int and stateName a separate String. Nothing in this class keeps the name in
     * step when state changes.
     */
    private int state;
    private String stateName;
    /**
     * useState and useStateName are both Object, unlike the int and String pair above.
     */
    private Object useState;
    private Object useStateName;
    /**
     * Unset coordinates read 0.0 for both, the same as a real point at latitude 0, longitude 0.
     */
    private double longitude;
    private double latitude;
    private Object engineId;
    private Object engineNumber;
    private Object supplier;
    private String remark;
    private int carNoType;
    private String carNoTypeName;
    private int insuranceCompany;
    private String insuranceCompanyName;
    /**
     * batteryLife, online and soc are ints, so an absent reading shows as 0 rather than null.
     */
    private int batteryLife;
    private int online;
    private int soc;//电量

    /**
     * targetType is public, so code can assign it directly without going through setTargetType.
     * Both routes write the same field.
     */
    public String targetType; //目的类型


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getBelongCompanyId() {
        return belongCompanyId;
    }

    public void setBelongCompanyId(int belongCompanyId) {
        this.belongCompanyId = belongCompanyId;
    }

    /**
     * Returns the stored Object as is; no conversion to String happens here.
     */
    public Object getBelongCompanyName() {
        return belongCompanyName;
    }

    public void setBelongCompanyName(Object belongCompanyName) {
        this.belongCompanyName = belongCompanyName;
    }

    public int getOperationCompanyId() {
        return operationCompanyId;
    }

    public void setOperationCompanyId(int operationCompanyId) {
        this.operationCompanyId = operationCompanyId;
    }

    public Object getOperationCompanyName() {
        return operationCompanyName;
    }

    public void setOperationCompanyName(Object operationCompanyName) {
        this.operationCompanyName = operationCompanyName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public int getGarageId() {
        return garageId;
    }

    public void setGarageId(int garageId) {
        this.garageId = garageId;
    }

    public Object getGarageName() {
        return garageName;
    }

    public void setGarageName(Object garageName) {
        this.garageName = garageName;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getPointId() {
        return pointId;
    }

    public void setPointId(Object pointId) {
        this.pointId = pointId;
    }

    /**
     * Returns the raw state code; no check limits it to any range.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getUseState() {
        return useState;
    }

    public void setUseState(Object useState) {
        this.useState = useState;
    }

    public int getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(int insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Brand and model names come back as Object, while brandId and modelId are ints that read 0
     * when unset.
     */
    public Object getModelName() {
        return modelName;
    }

    public void setModelName(Object modelName) {
        this.modelName = modelName;
    }

    public Object getBrandName() {
        return brandName;
    }

    public void setBrandName(Object brandName) {
        this.brandName = brandName;
    }

    public Object getEngineId() {
        return engineId;
    }

    public void setEngineId(Object engineId) {
        this.engineId = engineId;
    }

    public Object getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(Object engineNumber) {
        this.engineNumber = engineNumber;
    }

    public Object getProvinceNo() {
        return provinceNo;
    }

    public void setProvinceNo(Object provinceNo) {
        this.provinceNo = provinceNo;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public Object getUseStateName() {
        return useStateName;
    }

    public void setUseStateName(Object useStateName) {
        this.useStateName = useStateName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public Object getPointName() {
        return pointName;
    }

    /**
     * Reads the public field, so a direct assignment made elsewhere is visible here too.
     */
    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setPointName(Object pointName) {
        this.pointName = pointName;
    }

    public Object getSupplier() {
        return supplier;
    }

    public void setSupplier(Object supplier) {
        this.supplier = supplier;
    }

    public int getCarNoType() {
        return carNoType;
    }

    public void setCarNoType(int carNoType) {
        this.carNoType = carNoType;
    }

    public String getCarNoTypeName() {
        return carNoTypeName;
    }

    public void setCarNoTypeName(String carNoTypeName) {
        this.carNoTypeName = carNoTypeName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getBatteryLife() {
        return batteryLife;
    }

    public void setBatteryLife(int batteryLife) {
        this.batteryLife = batteryLife;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * Returns the stored soc value unchanged; any display of it is left to callers.
     */
    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

}
