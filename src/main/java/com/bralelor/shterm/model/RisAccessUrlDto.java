/*
 * Carries the parameters for obtaining an interactive session address on a device: a device id,
 * the account to log in with, a protocol, a session remark and a Misc object of extra connection
 * options. Both static factories fill the five top-level fields and only the resolution in Misc,
 * leaving every other Misc field null.
 */
package com.bralelor.shterm.model;

/**
 * 堡垒机获取交互通道地址
 *
 *
 */
public class RisAccessUrlDto {

    /**
     * @param dev           堡垒机设备id
     * @param account       连接设备的账户名（用windows设备和linux设备来区分）
     * @param proto         连接协议
     * @param sessRemark    备注
     * @param misc          特殊条件对象
     */
    private Integer dev;
    private String account;
    private String proto;
    private String sessRemark;
    private Misc misc;

    public Integer getDev() {
        return dev;
    }

    public void setDev(Integer dev) {
        this.dev = dev;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getProto() {
        return proto;
    }

    public void setProto(String proto) {
        this.proto = proto;
    }

    public String getSessRemark() {
        return sessRemark;
    }

    public void setSessRemark(String sessRemark) {
        this.sessRemark = sessRemark;
    }

    public Misc getMisc() {
        return misc;
    }

    public void setMisc(Misc misc) {
        this.misc = misc;
    }

    /**
     * Presets a Windows-style login: account administrator over rdp at resolution
     * 1366x768:fullscreen; dev and sessRemark are taken from the arguments without checks, so a
     * null dev stays null.
     */
    public static RisAccessUrlDto getWindowsModel(Integer dev, String sessRemark) {
        RisAccessUrlDto risAccessUrlDto = new RisAccessUrlDto();
        risAccessUrlDto.setDev(dev);
        risAccessUrlDto.setSessRemark(sessRemark);
        risAccessUrlDto.setAccount("administrator");
        risAccessUrlDto.setProto("rdp");
        // The double braces create an anonymous subclass of Misc whose initializer calls
        // setResolution; inside a static method it holds no enclosing instance, but
        // misc.getClass() is that subclass, not Misc itself.
        risAccessUrlDto.setMisc(new Misc() {{
            setResolution("1366x768:fullscreen");
        }});
        return risAccessUrlDto;
    }

    /**
     * Presets a Linux-style login: account root over ssh at resolution 80x24, with no fullscreen
     * suffix.
     */
    public static RisAccessUrlDto getLinuxModel(Integer dev, String sessRemark) {
        RisAccessUrlDto risAccessUrlDto = new RisAccessUrlDto();
        risAccessUrlDto.setDev(dev);
        risAccessUrlDto.setSessRemark(sessRemark);
        risAccessUrlDto.setAccount("root");
        risAccessUrlDto.setProto("ssh");
        risAccessUrlDto.setMisc(new Misc() {{
            setResolution("80x24");
        }});

        return risAccessUrlDto;
    }

    /**
     * Private, so code outside this class cannot name the type; getMisc still returns the object,
     * and in the shown code only the two factories set its values.
     */
    private static class Misc {
        private String resolution;
        private String dualAuthLogin;
        private Boolean isRdpConsole;
        private String disk;
        private String anyAccount;
        private String anyPassword;
        private String vncPassword;
        private Integer appclient;

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getDualAuthLogin() {
            return dualAuthLogin;
        }

        public void setDualAuthLogin(String dualAuthLogin) {
            this.dualAuthLogin = dualAuthLogin;
        }

        /**
         * Bean naming derives the property rdpConsole from this accessor pair, not isRdpConsole,
         * since the is prefix belongs only to the field name.
         */
        public Boolean getRdpConsole() {
            return isRdpConsole;
        }

        public void setRdpConsole(Boolean rdpConsole) {
            isRdpConsole = rdpConsole;
        }

        public String getDisk() {
            return disk;
        }

        public void setDisk(String disk) {
            this.disk = disk;
        }

        public String getAnyAccount() {
            return anyAccount;
        }

        public void setAnyAccount(String anyAccount) {
            this.anyAccount = anyAccount;
        }

        public String getAnyPassword() {
            return anyPassword;
        }

        public void setAnyPassword(String anyPassword) {
            this.anyPassword = anyPassword;
        }

        public String getVncPassword() {
            return vncPassword;
        }

        public void setVncPassword(String vncPassword) {
            this.vncPassword = vncPassword;
        }

        public Integer getAppclient() {
            return appclient;
        }

        public void setAppclient(Integer appclient) {
            this.appclient = appclient;
        }
    }


}
