#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and links the resources with Debian's aapt into R and an apk
set -e
t=target
for a in $t/aars/*.aar; do n=$(basename $a .aar); mkdir -p $t/aar/$n; unzip -qo $a -d $t/aar/$n; done
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
for j in $t/aar/*/classes.jar $t/aar/*/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && unzip -qo "../../$j"); done
res=(); for d in $t/aar/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
# Packages whose R.java src/main/java already holds get none generated
held='^(androidx.cardview|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate|com.cyvano.vpn.http.api|com.cyvano.vpn.http.interactor|com.cyvano.vpn.loadbalance)$'
# The maker's modules whose R the code names: the forked WireGuard backend and the licences screen
pkgs=$( (echo com.vallazo.wireguard; echo com.vallazo.licenses; for m in $t/aar/*/AndroidManifest.xml; do d=$(dirname $m); [ -d $d/res ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $m; done) | grep -Ev "$held" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$pkgs"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velvivia.consumervpn
P
