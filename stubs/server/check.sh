#!/bin/bash
# Stand-in for the shop's server: a hand check. Builds the server, starts it on a spare port,
# walks a shopper's path with curl (home, list, product, cart, OTP sign-in, order) and stops it.
set -e
cd "$(dirname "$0")"
OUT=${TMPDIR:-/tmp}/standin-server-classes
PORT=${1:-18189}
mkdir -p "$OUT"
javac -d "$OUT" src/server/*.java
java -cp "$OUT" -Dfenvovel.standin.data=data server.StandInServer "$PORT" &
PID=$!
trap 'kill $PID' EXIT
sleep 1
B=http://localhost:$PORT
K="key=YOUR_API_KEY"
show() { echo "--- $1"; curl -s "${@:2}" | head -c 400; echo; }
post() { echo "--- POST $1"; curl -s -H 'Content-Type: application/json' -d "$2" "$B/$1" | head -c 400; echo; }
show "device" "$B/api/device/register?$K&android_id=abc"
show "config" "$B/api/app/config?$K"
show "home feed" "$B/api/home/page?$K&page_type=H&sc_z=0000"
show "deals block" "$B/api/home/block?$K&block_id=9003"
show "menu" "$B/api/category/menu?$K"
show "category list page 1, price low to high" "$B/api/category/products?$K&cat_id=200&page=1&sort_by=sort_price&sort_order=asc"
show "search" "$B/api/search/products?$K&q=shoes&z=0"
show "suggest" "$B/api/search/suggest?$K&term=kur"
show "product" "$B/api/product/info?$K&product_id=1007&app_version=1"
show "delivery" "$B/api/pincode/delivery?$K&pincode=110001&product_ids=1007"
post "soa/v2/user/loginviaotp" '{"key":"k","user_login":"9876543210"}'
OTP=$(curl -s "$B/__test/otp?phone=9876543210" | sed 's/.*"otp":"\([0-9]*\)".*/\1/')
echo "otp $OTP"
post "soa/v2/user/loginviaotp/verifyotp?show_exception=0&show_error=0" "{\"user_login\":\"9876543210\",\"otp\":\"$OTP\"}"
post "api/cart/add?$K" '{"user_id":"5001","cart_service_id":1,"product_data":[{"product_id":"1007","amount":2,"upsert":0,"product_options":{"501":"5012"}}]}'
post "api/cart?$K" '{"user_id":"5001","cart_service_id":1,"return_cart":1,"coupon_codes":["SAVE10"]}'
post "api/order/place?$K" '{"user_id":"5001","cart_service_id":1,"payment_option_id":"61","user_profile_id":"6001"}'
show "orders" "$B/api/orders/list?$K&user_id=5001&page=1&limit=10"
